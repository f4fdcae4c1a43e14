package ocr;

import b8.h_2;

import com.ralrobex.scanlibrary.bean.CardInfoBean;

import org.json.JSONObject;

public final class CardBackCallback implements HttpCallback {
    public final OcrViewModel viewModel;

    public CardBackCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String info) {
        // The card fields sit under "words_result"; any failure, a missing field included, posts
        // the same fixed message whatever the cause.
        try {
            JSONObject jsonObject = new JSONObject(info);
            String wordsResult = jsonObject.getString("words_result");
            h_2 gson = new h_2();
            CardInfoBean infoBean = gson.b(wordsResult, CardInfoBean.class);
            viewModel.secondCardInfoLiveData.j(infoBean);
        } catch (Exception e) {
            viewModel.errorLiveData.j("今日次数已经用完");
        }
    }

    @Override
    public void onFailure(int code, Throwable error) {
    }
}
