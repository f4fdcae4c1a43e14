package ocr;

import b8.h_2;

import com.ralrobex.scanlibrary.bean.WordInfoBean;

public final class WordCallback implements HttpCallback {
    public final OcrViewModel viewModel;

    public WordCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Posts the whole response bean with no error branch, unlike the other callbacks.
     */
    @Override
    public void onSuccess(String info) {
        WordInfoBean  wordInfoBean = new h_2().b(info, WordInfoBean.class);
        viewModel.wordInfoLiveData.j(wordInfoBean);
    }

    @Override
    public void onFailure(int code, Throwable error) {
    }
}
