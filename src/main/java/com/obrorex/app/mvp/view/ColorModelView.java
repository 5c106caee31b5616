/*
 * Callbacks that hand colour lumps, collocation classes, model lists and a model to an
 * implementing screen. They also pass a token string and a recolouring outcome, which is a path on
 * success and nothing on failure.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ColorLumpResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.listModelResponse;

public interface ColorModelView extends BaseView {
    void ColorLump(ColorLumpResponse.ColorLumpResult result);
    void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult result);
    void QiniuToken(String token);
    /**
     * saveModel, delModel, editModel and savePlan report their outcomes as primitive booleans,
     * which cannot be null.
     */
    void saveModel(boolean s);
    void listModel(listModelResponse.listModelResult result);
    void Model(ModelResponse.ModelResult result);
    void delModel(boolean b);
    void editModel(boolean b);
    void savePlan(boolean result);
    void ChangeSuccess(String path);
    void ChangeErro();
}
