/*
 * Callbacks that hand inspiration lists, their images, collocation classes and a model to an
 * implementing screen. Primitive flags report saving, deleting and editing an inspiration and
 * saving a plan. QiniuToken passes a token string, and ChangeSuccess or ChangeErro reports a
 * recolouring.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.listAfflatusImgResponse;
import com.obrorex.app.bean.listAfflatusResponse;

public interface SourceInspirationView extends BaseView {
    void listAfflatus(listAfflatusResponse.listAfflatusResult result);
    void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult result);
    void Model(ModelResponse.ModelResult result);
    /**
     * saveAfflatus, delAfflatus, editAfflatus and savePlan take primitive booleans, so none of
     * them can receive null.
     */
    void saveAfflatus(boolean result);
    /**
     * listAfflatusImg uses a result type separate from listAfflatus.
     */
    void listAfflatusImg(listAfflatusImgResponse.listAfflatusImgResult result);
    void delAfflatus(boolean result);
    void QiniuToken(String token);
    void editAfflatus(boolean result);
    void ChangeSuccess(String path);
    /**
     * ChangeErro receives nothing, so the failure carries no detail, unlike ChangeSuccess, which
     * receives the recoloured file's path.
     */
    void ChangeErro();
    void savePlan(boolean result);
}
