/*
 * Tests OcrViewModel against a local RecognitionService started with the app's key and secret,
 * with HttpManager.baseUrl pointed at it. Each call posts its outcome to a LiveData field. take
 * polls the main looper until that field holds a value, then resets it to null so the next take
 * waits for a fresh one. Recognition calls get a fetched token and the path of an 8×8 red PNG
 * written in setUp. on feeds raw JSON straight to OcrResultCallback, with no service involved, to
 * check how each type number is routed.
 */
package ocr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import com.xr.funxingshun.R;
import host.RecognitionService;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OcrViewModelTest {
  Application app = RuntimeEnvironment.getApplication();
  String key = app.getString(R.string.ocr_api_key), secret = app.getString(R.string.ocr_secret_key), img;
  RecognitionService service;
  OcrViewModel vm = new OcrViewModel(app);

  /**
   * Lets tests hold the differently shaped request methods as one (token, path) call that may
   * throw.
   */
  interface C { void run(String t, String p) throws Exception; }

  @Before
  public void setUp() throws Exception {
    service = new RecognitionService(key, secret).start();
    HttpManager.baseUrl = service.baseUrl();
    BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
    // i % 8 and i / 8 walk all 64 pixels row by row; 0xFF0000 is pure red.
    for (int i = 0; i < 64; i++) red.setRGB(i % 8, i / 8, 0xFF0000);
    File f = new File(app.getCacheDir(), "red.png");
    ImageIO.write(red, "png", f);
    img = f.getPath();
  }

  @After
  public void tearDown() { service.stop(); }

  /**
   * Returns null if no value arrives within about five seconds. The reset to null matters because
   * the same LiveData is read many times in one test.
   */
  static <T> T take(MutableLiveData<T> d) throws InterruptedException {
    for (int i = 0; i < 500 && d.getValue() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    T v = d.getValue();
    d.setValue(null);
    return v;
  }

  String token() throws Exception {
    vm.requestToken(key, secret);
    return take(vm.tokenLiveData).getAccess_token();
  }

  /**
   * The callback parses the JSON for the given type and posts to the view model's LiveData.
   */
  void on(int type, String json) { new OcrResultCallback(type, vm).onSuccess(json); }

  @Test
  public void tokenThenGeneralText() throws Exception {
    vm.recognizeGeneral(token(), img);
    assertEquals("主色 红色", take(vm.wordInfoLiveData).getWords_result().get(1).getWords());
  }

  @Test
  public void classifyTypesUseTheirEndpoints() throws Exception {
    String t = token(), found = "";
    for (int type : new int[]{1, 2, 3, 4, 15, 16, 17, 5}) {
      vm.classifyImage(t, img, type);
      var b = take(vm.discernInfoLiveData).get(0);
      found += b.getName() + "/" + b.getKeyword() + " ";
    }
    // Each result lines up with the loop's types in order: type 15 fills only the keyword, and
    // every other type fills only the name.
    assertEquals("红色植物/null 红色食材/null 红色菜/null 红色动物/null null/红色物体 红色物体/null 红色汽车/null 红色动物/null ", found);
    vm.classifyImage(t, img, 19);
    // Type 19 reports through cardInfoLiveData instead, with a number in four groups of four
    // digits.
    assertTrue(take(vm.cardInfoLiveData).getBank_card_number().matches("(\\d{4} ){3}\\d{4}"));
  }

  @Test
  public void otherRecognitionCalls() throws Exception {
    String t = token(), id = "rest/2.0/ocr/v1/idcard";
    vm.recognizeNumbers(t, img);
    // 16711680 is 0xFF0000 in decimal, the value of the image's red pixels.
    assertEquals("16711680", take(vm.wordInfoLiveData).getWords_result().get(2).getWords());
    vm.recognizeIdCardFront(t, img, 18, id);
    assertEquals("红色", take(vm.idCardLiveData).getWords_result().get("姓名").getWords());
    vm.recognizeIdCardBack(t, img, 0, id, "back");
    assertEquals("红色市公安局", take(vm.secondCardInfoLiveData).getIssuingAuthority().getWords());
    vm.recognizeBankCard(t, img, 19, "rest/2.0/ocr/v1/bankcard");
    assertTrue(take(vm.cardInfoLiveData).getBank_card_number().matches("(\\d{4} ){3}\\d{4}"));
    vm.recognizeRedWine(t, img, 11);
    assertEquals("甜红葡萄酒", take(vm.redWineLiveData).getWineNameCn());
    vm.styleTransfer(t, img, 8, "pencil");
    assertTrue(take(vm.currencyInfoLiveData).getImage().length() > 100);
    vm.recognizeAdvancedGeneral(t, img, 8);
    assertNotNull(take(vm.currencyInfoLiveData).getLog_id());
    // An empty body to the card-back callback posts an error message rather than a result.
    new CardBackCallback(vm).onSuccess("{}");
    assertEquals("今日次数已经用完", take(vm.errorLiveData));
  }

  @Test
  public void failedRequestsPostAnError() throws Exception {
    vm.requestToken(key, "wrong");
    // A wrong secret leaves the token unset and posts the failure error.
    assertNull(take(vm.tokenLiveData));
    assertEquals("识别失败", take(vm.errorLiveData));
    // With the service stopped, each call fails to connect and must post the same error.
    service.stop();
    C[] calls = {(t, p) -> vm.classifyImage(t, p, 1), vm::recognizeGeneral,
        (t, p) -> vm.recognizeIdCardBack(t, p, 0, "u", "back"), (t, p) -> vm.recognizeBankCard(t, p, 19, "u")};
    for (C c : calls) {
      c.run("t", img);
      assertEquals("识别失败", take(vm.errorLiveData));
    }
  }

  @Test
  public void emptyTokenOrPathIsRefused() throws Exception {
    C[] calls = {vm::recognizeNumbers, (t, p) -> vm.classifyImage(t, p, 1), vm::recognizeGeneral,
        (t, p) -> vm.recognizeIdCardFront(t, p, 18, "u"), (t, p) -> vm.recognizeIdCardBack(t, p, 0, "u", "back"),
        (t, p) -> vm.recognizeBankCard(t, p, 19, "u"), (t, p) -> vm.recognizeRedWine(t, p, 11),
        (t, p) -> vm.styleTransfer(t, p, 8, "x"), (t, p) -> vm.recognizeAdvancedGeneral(t, p, 8)};
    for (C c : calls) {
      // An empty token or a null path is refused before any request, with the same error text for
      // both.
      c.run("", img);
      assertEquals("操作频繁，请您稍后。", take(vm.errorLiveData));
      c.run("t", null);
      assertEquals("操作频繁，请您稍后。", take(vm.errorLiveData));
    }
  }

  @Test
  public void ocrResultCallbackTypes() throws Exception {
    on(6, "{'result':{'currencyName':'元'}}");
    assertEquals("元", take(vm.currencyInfoLiveData).getCurrencyName());
    on(18, "{'words_result':{'姓名':{'words':'张'}}}");
    assertEquals("张", take(vm.idCardLiveData).getWords_result().get("姓名").getWords());
    // A words_result that is not an object makes parsing throw out of onSuccess instead of posting
    // an error.
    assertThrows(Exception.class, () -> on(18, "{'words_result':1}"));
    on(20, "{'image_processed':'p'}");
    assertEquals("p", take(vm.wordPicRemoveLiveData).getImage_processed());
    for (int type : new int[]{8, 10, 12, 13}) {
      on(type, "{'image':'i'}");
      assertEquals("i", take(vm.currencyInfoLiveData).getImage());
    }
    on(14, "{'image_processed':'p'}");
    assertEquals("p", take(vm.currencyInfoLiveData).getImage_processed());
    on(9, "{'image':'i'}");
    assertEquals("i", take(vm.secondCurrencyInfoLiveData).getImage());
    on(19, "{'result':{'bank_card_number':'1'}}");
    assertEquals("1", take(vm.cardInfoLiveData).getBank_card_number());
    on(11, "{'result':{'wineNameCn':'w'}}");
    assertEquals("w", take(vm.redWineLiveData).getWineNameCn());
    // Bodies with the expected fields missing, or with objects where strings belong, post the
    // failure text for each of these types.
    for (int type : new int[]{6, 20, 8, 10, 12, 13, 9, 11}) {
      on(type, type == 6 || type == 11 ? "{}" : "{'image':{},'image_processed':{}}");
      assertEquals("识别失败", take(vm.errorLiveData));
    }
    on(19, "{}");
    assertEquals("识别失败，请检查您的银行卡是否异常", take(vm.errorLiveData));
    // Type 7 posts no error for an empty body, so take gives back null.
    on(7, "{}");
    assertNull(take(vm.errorLiveData));
  }
}
