/*
 * Sends image recognition requests and exposes their results as LiveData. requestToken fetches an
 * access token, which lands in tokenLiveData. Each recognize method takes that token and an image
 * path and posts an error when either is empty. Otherwise it reads the file, Base64-encodes and
 * URL-encodes it into a form body, and posts it through HttpManager. The callback passed with each
 * request decides which LiveData gets the parsed result: WordCallback, DiscernCallback,
 * CardBackCallback, or OcrResultCallback keyed by a type code. Results arrive through postValue,
 * so they can come from a background thread.
 */
package ocr;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import util.Base64Util;
import util.FileUtil;

public final class OcrViewModel extends AndroidViewModel {

    /**
     * Filled by TokenCallback; callers read the token from here and pass it to the recognize
     * methods.
     */
    public final MutableLiveData<DiscernTokenBean> tokenLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<DiscernInfoBean>> discernInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<WordInfoBean> wordInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CurrencyInfoBean> currencyInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CurrencyInfoBean> secondCurrencyInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<WordPicRemoveDiSe> wordPicRemoveLiveData = new MutableLiveData<>();
    public final MutableLiveData<RedWineBean> redWineLiveData = new MutableLiveData<>();
    public final MutableLiveData<IDCardBean> idCardLiveData = new MutableLiveData<>();
    public final MutableLiveData<CardInfoBean> cardInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CardInfoBean> secondCardInfoLiveData = new MutableLiveData<>();
    /**
     * Every request path shares this for both empty-input checks and failed responses, so a
     * message alone does not show which request failed.
     */
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<MtLandscapeResponse> landscapeLiveData = new MutableLiveData<>();

    public OcrViewModel(Application application) {
        super(application);
    }

    /**
     * clientId and clientSecret are joined into the query without URL encoding, so they must
     * already be URL-safe.
     */
    public final void requestToken(String clientId, String clientSecret) {
        String query = "grant_type=client_credentials&client_id=" + clientId + "&client_secret=" + clientSecret;
        HttpManager httpManager = HttpManager.getInstance();
        TokenCallback callback = new TokenCallback(clientId, clientSecret, this);
        Request.Builder builder = new Request.Builder();
        // prepare runs before baseUrl and client are read below.
        httpManager.prepare();
        builder.url(HttpManager.baseUrl + "oauth/2.0/token?" + query);
        builder.method("GET", null);
        Request request = builder.build();
        Call call = httpManager.client.newCall(request);
        // HttpResponseCallback wraps TokenCallback, so the parsed token reaches tokenLiveData
        // asynchronously after enqueue returns.
        HttpResponseCallback responseCallback = new HttpResponseCallback(httpManager, callback);
        call.enqueue(responseCallback);
    }

    public final void recognizeNumbers(String token, String path) throws FileNotFoundException, UnsupportedEncodingException {
        // TextUtils.isEmpty treats null and "" alike, so a missing token or path posts the error
        // and sends nothing.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            Log.i("HttpManager", "压缩后" + path);
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            // Base64 output can contain +, / and =, which carry meaning in a form body, so the
            // string is URL-encoded before it follows image=.
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage + "&paragraph=true&detect_direction=true"; //数字识别
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            String url = "rest/2.0/ocr/v1/numbers?access_token=" + token;
            // WordCallback delivers the result to wordInfoLiveData.
            HttpManager.getInstance().post(url, requestBody, new WordCallback(this));
        }
    }

    /**
     * Picks an endpoint from recognizeType; for example, 1 posts to the plant endpoint with
     * baike_num=1, and the result list goes to discernInfoLiveData.
     */
    public final void classifyImage(String token, String path, int recognizeType) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            Log.i("HttpManager", "压缩后" + path);
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage + "&baike_num=1";
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);

            String url;
            switch (recognizeType) {
                case 1:
                    url = "rest/2.0/image-classify/v1/plant"; //植物识别
                    break;
                case 2:
                    url = "rest/2.0/image-classify/v1/classify/ingredient"; //食材识别
                    break;
                case 3:
                    url = "rest/2.0/image-classify/v2/dish"; //菜相识别
                    break;
                case 4:
                    url = "rest/2.0/image-classify/v1/animal"; //动物识别
                    break;
                case 15:
                    url = "rest/2.0/image-classify/v2/advanced_general"; //通用物体和场景
                    break;
                case 16:
                    url = "rest/2.0/image-classify/v1/multi_object_detect"; //多物体检测
                    break;
                case 17:
                    url = "rest/2.0/image-classify/v1/car"; //车辆识别
                    break;
                case 19:
                    url = "rest/2.0/ocr/v1/bankcard"; //银行卡识别
                    break;
                default:
                    // Any unlisted type, such as 5, falls back to the animal endpoint.
                    url = "rest/2.0/image-classify/v1/animal";
                    break;
            }

            // Every endpoint gets the token in its query string.
            url = url + "?access_token=" + token;
            // The bank card (19) answers with card data, which OcrResultCallback parses into
            // cardInfoLiveData; every other type's result list lands in discernInfoLiveData.
            if (recognizeType == 19) {
                postRequest(url, requestBody, 19);
            } else {
                HttpManager.getInstance().post(url, requestBody, new DiscernCallback(this));
            }
        }
    }

    /**
     * Follows the same flow as recognizeNumbers but uses the general_basic endpoint with direction
     * detection; the result goes to wordInfoLiveData.
     */
    public final void recognizeGeneral(String token, String path) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage + "&detect_direction=true"; //通用文字识别
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            String url = "rest/2.0/ocr/v1/general_basic?access_token=" + token;
            HttpManager.getInstance().post(url, requestBody, new WordCallback(this));
        }
    }

    //身份证识别
    public final void recognizeIdCardFront(String token, String path, int requestType, String url) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage + "&id_card_side=front"; //身份证识别
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            // The caller supplies both the endpoint path and the type; with 18, OcrResultCallback
            // maps the whole body into idCardLiveData.
            postRequest(url + "?access_token=" + token, requestBody, requestType);
        }
    }

    /**
     * Each call creates a fresh OcrResultCallback bound to type, so concurrent requests of
     * different types keep their own routing.
     */
    public final void postRequest(String url, RequestBody requestBody, int type) {
        HttpManager.getInstance().post(url, requestBody, new OcrResultCallback(type, this));
    }

    public final void recognizeIdCardBack(String token, String path, int requestType, String url, String side) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            // side is appended as given, without URL encoding.
            String rawRequest = "image=" + encodedImage + "&id_card_side=" + side;
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            // CardBackCallback reads words_result and delivers it to secondCardInfoLiveData.
            HttpManager.getInstance().post(url + "?access_token=" + token, requestBody, new CardBackCallback(this));
        }
    }

    /**
     * Sends only the image field; the caller's requestType decides routing, and 19, for example,
     * posts to cardInfoLiveData.
     */
    public final void recognizeBankCard(String token, String path, int requestType, String url) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage;
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            postRequest(url + "?access_token=" + token, requestBody, requestType);
        }
    }

    //红酒识别
    public final void recognizeRedWine(String token, String path, int requestType) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage; //红酒识别
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            String url = "rest/2.0/image-classify/v1/redwine?access_token=" + token;
            // With requestType 11, OcrResultCallback reads the result field into redWineLiveData.
            postRequest(url, requestBody, requestType);
        }
    }

    //图像风格转换
    public final void styleTransfer(String token, String path, int requestType, String option) {
        // Unlike the other methods this one declares no checked exceptions: file and encoding
        // errors are caught below and rethrown unchecked.
        try {
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
                errorLiveData.postValue("操作频繁，请您稍后。");
            } else {
                Log.i("HttpManager", "压缩后" + path);
                byte[] bytes = FileUtil.readFileByBytes(path);
                String base64 = Base64Util.encode(bytes);
                String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
                // option is appended as given, without URL encoding.
                String rawRequest = "image=" + encodedImage + "&option=" + option;
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
                String url = "rest/2.0/image-process/v1/style_trans?access_token=" + token;
                postRequest(url, requestBody, requestType);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Differs from classifyImage type 15 in sending no baike_num and routing through
     * OcrResultCallback by requestType instead of DiscernCallback.
     */
    public final void recognizeAdvancedGeneral(String token, String path, int requestType) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorLiveData.postValue("操作频繁，请您稍后。");
        } else {
            byte[] bytes = FileUtil.readFileByBytes(path);
            String base64 = Base64Util.encode(bytes);
            String encodedImage = URLEncoder.encode(base64, "UTF-8"); // 转码
            String rawRequest = "image=" + encodedImage; //高级通用识别
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), rawRequest);
            String url = "rest/2.0/image-classify/v2/advanced_general?access_token=" + token;
            postRequest(url, requestBody, requestType);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable passes through unchanged.
        throw (T) thrown;
    }
}
