/*
 * Receives the token endpoint response, maps the whole body into a DiscernTokenBean with Gson and
 * posts it to tokenLiveData. A transport failure posts an error message instead. Parsing has no
 * catch, so a malformed body throws out of onSuccess.
 */
package ocr;

import android.util.Log;

import com.google.gson.Gson;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;

public final class TokenCallback implements HttpCallback {
    public final String clientId;
    public final String clientSecret;
    public final OcrViewModel viewModel;

    public TokenCallback(String clientId, String clientSecret, OcrViewModel viewModel) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.viewModel = viewModel;

    }

    @Override
    public void onSuccess(String info) {
        Log.i("HttpManager==", "info===" + clientId);
        Log.i("ddd==", "info===" + clientId);
        // Gson returns null for an empty body, and that null is posted as it is.
        DiscernTokenBean tokenBean = new Gson().fromJson(info, DiscernTokenBean.class);
        Log.i("HttpManager==", "gson===" + tokenBean);
        viewModel.tokenLiveData.postValue(tokenBean);
    }

    @Override
    public void onFailure(int code, Throwable error) {
        viewModel.errorLiveData.postValue("识别失败");
    }
}
