/*
 * Routes one response body to the matching view model LiveData, using the request type fixed at
 * construction. onSuccess first parses the body as a JSONObject, then a switch picks the bean
 * class and the target. Some types read the nested "result" field, and others map the whole body.
 * Most branches catch their own parse errors and post an error message, while anything else
 * escapes unchecked through sneakyThrow. Types with no case post nothing.
 */
package ocr;

import android.util.Log;

import com.google.gson.Gson;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe;


import org.json.JSONObject;

public final class OcrResultCallback implements HttpCallback {
    /**
     * Set by the caller, for example 18 from recognizeIdCardFront or 19 from classifyImage for a
     * bank card.
     */
    public final int requestType;
    public final OcrViewModel viewModel;

    public OcrResultCallback(int requestType, OcrViewModel viewModel) {
        this.requestType = requestType;
        this.viewModel = viewModel;

    }

    @Override
    public void onSuccess(String info) {
        try {
            Log.d("HTTP==", "数据返回》》" + info);
            // Every type builds this JSONObject, even those that later map info directly, so a
            // body that is not a JSON object fails here for every type and reaches the outer
            // catch.
            JSONObject jsonObject = new JSONObject(info);
            Gson gson = new Gson();

            switch (requestType) {
                case 6: {
                    try {
                        // Type 6 maps only the "result" field; if that field is missing, the throw
                        // lands in this try and posts the error.
                        CurrencyInfoBean infoBean = gson.fromJson(jsonObject.getString("result"), CurrencyInfoBean.class);
                        viewModel.currencyInfoLiveData.postValue(infoBean);
                    } catch (Exception e) {
                        viewModel.errorLiveData.postValue("识别失败");
                    }
                    break;
                }
                case 18: { //身份证
                    // This branch has no inner try, so a Gson failure goes to the outer catch and
                    // is rethrown instead of posted.
                    IDCardBean idCardBean = gson.fromJson(info, IDCardBean.class);
                    viewModel.idCardLiveData.postValue(idCardBean);
                    break;
                }

                case 20: {
                    try {
                        WordPicRemoveDiSe wordPicRemoveDiSe = gson.fromJson(info, WordPicRemoveDiSe.class);
                        viewModel.wordPicRemoveLiveData.postValue(wordPicRemoveDiSe);
                    } catch (Exception e) {
                        viewModel.errorLiveData.postValue("识别失败");
                    }
                    break;
                }
                // Types 8, 10, 12 and 13 share one path that maps the whole body and posts it to
                // currencyInfoLiveData.
                case 8:
                case 10:
                case 12:
                case 13: {
                    try {
                        CurrencyInfoBean infoBean = gson.fromJson(info, CurrencyInfoBean.class);
                        viewModel.currencyInfoLiveData.postValue(infoBean);
                    } catch (Exception e) {
                        viewModel.errorLiveData.postValue("识别失败");
                    }
                    break;
                }
                case 14: {
                    CurrencyInfoBean baseInfo = gson.fromJson(info, CurrencyInfoBean.class);
                    // Type 14 keeps only the processed image and blanks every other field to an
                    // empty string or 0.
                    CurrencyInfoBean currencyInfoBean = new CurrencyInfoBean("", 0, "", "", "", "",
                            "", baseInfo.getImage_processed());
                    viewModel.currencyInfoLiveData.postValue(currencyInfoBean);
                    break;
                }
                case 9: {
                    try {
                        CurrencyInfoBean infoBean = gson.fromJson(info, CurrencyInfoBean.class);
                        // Type 9 uses the same bean as type 8 but a separate LiveData, so
                        // observers of one never see the other's results.
                        viewModel.secondCurrencyInfoLiveData.postValue(infoBean);
                    } catch (Exception e) {
                        viewModel.errorLiveData.postValue("识别失败");
                    }
                    break;
                }
                case 19: { //银行卡
                    try {
                        CardInfoBean infoBean = gson.fromJson(jsonObject.getString("result"), CardInfoBean.class);
                        viewModel.cardInfoLiveData.postValue(infoBean);
                    } catch (Exception e) {
                        // A bank-card failure gets its own message, which asks the user to check
                        // the card.
                        viewModel.errorLiveData.postValue("识别失败，请检查您的银行卡是否异常");
                    }
                    break;
                }
                case 11: { //红酒
                    try {
                        RedWineBean infoBean = gson.fromJson(jsonObject.getString("result"), RedWineBean.class);
                        viewModel.redWineLiveData.postValue(infoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("ppppp", "红酒识别》》" + e);
                        viewModel.errorLiveData.postValue("识别失败");
                    }
                    break;
                }

            }
        } catch (Throwable e) {
            // Checked exceptions such as JSONException leave onSuccess this way, without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(int code, Throwable error) {
        viewModel.errorLiveData.postValue("识别失败");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
