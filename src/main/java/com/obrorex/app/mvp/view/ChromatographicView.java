/*
 * Callbacks that hand chromatogram lists, theme colours, collocation classes and models to an
 * implementing screen. Primitive boolean callbacks report whether deleting, saving, editing and
 * saving a plan worked. QiniuToken passes a token string, and ChangeSuccess or ChangeErro reports
 * how a recolouring ended.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.GetModelResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.ThemeColorResponse;
import com.obrorex.app.bean.listChromatogramResponse;

public interface ChromatographicView extends BaseView {
    void listChromatogram(listChromatogramResponse.listChromatogramResult result);
    /**
     * delChromatogram, saveChromatogram, editChromatogram and savePlan all take primitive
     * booleans, so an implementer never has to handle null here.
     */
    void delChromatogram(boolean resultBoolean);
    void ThemeColor(ThemeColorResponse.ThemeColorResult result);
    void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult result);
    void saveChromatogram(boolean result);
    void QiniuToken(String token);
    void editChromatogram(boolean b);
    void savePlan(boolean b);
    void Model(ModelResponse.ModelResult result);
    void ChangeSuccess(String path);
    /**
     * ChangeErro carries no argument, so a failure brings no detail. ChangeSuccess, by contrast,
     * receives the recoloured file's path.
     */
    void ChangeErro();
    /**
     * GetModel's result type is nested in GetModelResponse, not ModelResponse, so it cannot stand
     * in for Model's argument.
     */
    void GetModel(GetModelResponse.GetModelResult result);
}
