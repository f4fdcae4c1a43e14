/*
 * Maps a text-recognition response into a WordInfoBean and posts it to wordInfoLiveData, while
 * transport failures post an error message. Parsing has no catch, so bad JSON throws out of
 * onSuccess.
 */
package ocr;

import com.google.gson.Gson;

import com.ralrobex.scanlibrary.bean.WordInfoBean;

public final class WordCallback implements HttpCallback {
    public final OcrViewModel viewModel;

    public WordCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String info) {
        WordInfoBean wordInfoBean = new Gson().fromJson(info, WordInfoBean.class);
        viewModel.wordInfoLiveData.postValue(wordInfoBean);
    }

    @Override
    public void onFailure(int code, Throwable error) {
        viewModel.errorLiveData.postValue("识别失败");
    }
}
