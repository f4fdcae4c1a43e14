/*
 * Maps the whole response body into a DiscerInBaseBean and posts its result list to
 * discernInfoLiveData, logging both the raw body and the parsed bean. Any parse or access
 * exception posts an error string instead, and transport failures post another.
 */
package ocr;

import android.util.Log;

import com.google.gson.Gson;

import com.ralrobex.scanlibrary.bean.DiscerInBaseBean;

public final class DiscernCallback implements HttpCallback {

    public final OcrViewModel viewModel;

    public DiscernCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String info) {
        try {
            Log.i("ddd==", "info====" + info);
            DiscerInBaseBean baseBean = new Gson().fromJson(info, DiscerInBaseBean.class);

            Log.i("ddd==", "jiexi====" + baseBean);
            // Gson returns null for an empty body, so getResult would throw here and the catch
            // would post the error.
            viewModel.discernInfoLiveData.postValue(baseBean.getResult());
        } catch (Exception e) {
            Log.i("ddd==", "" + e);
            viewModel.errorLiveData.postValue("今日次数已经用完");
        }
    }

    @Override
    public void onFailure(int code, Throwable error) {
        viewModel.errorLiveData.postValue("识别失败");
    }
}
