/*
 * Turns a card-side recognition response into a CardInfoBean for the view model. onSuccess reads
 * the "words_result" field as a string, maps it with Gson and posts it to secondCardInfoLiveData.
 * A missing field or bad JSON posts a fixed message to errorLiveData, and a transport failure
 * posts a different one.
 */
package ocr;

import com.google.gson.Gson;

import com.ralrobex.scanlibrary.bean.CardInfoBean;

import org.json.JSONObject;

public final class CardBackCallback implements HttpCallback {
    public final OcrViewModel viewModel;

    public CardBackCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            String wordsResult = jsonObject.getString("words_result");
            Gson gson = new Gson();
            CardInfoBean infoBean = gson.fromJson(wordsResult, CardInfoBean.class);
            viewModel.secondCardInfoLiveData.postValue(infoBean);
        } catch (Exception e) {
            viewModel.errorLiveData.postValue("今日次数已经用完");
        }
    }

    @Override
    public void onFailure(int code, Throwable error) {
        viewModel.errorLiveData.postValue("识别失败");
    }
}
