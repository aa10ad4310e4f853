/*
 * Base presenter that holds its view only through a weak reference, set by attatch and cleared by
 * detach. Subclasses call isNotRecycle before using the view.
 */
package com.app.base.presenter;

import com.app.model.bean.BaseBean;

import java.lang.ref.WeakReference;

public abstract class Presenter<T> {

    public WeakReference<T> mViewRe;

    /**
     * 模版方法，绑定视图
     */
    public void attatch(T iView) {

        mViewRe = new WeakReference<T>(iView);
    }

    /**
     * 模版方法解绑视图
     */
    public void detach() {

        mViewRe.clear();
    }

    protected boolean isNotRecycle() {

        // False before attatch, after detach, or once the view has been collected.
        return mViewRe != null && mViewRe.get() != null;
    }

    /**
     * 校验返回的基类数据，子类根据需求可覆写
     * @return true为校验通过
     */
    protected boolean checkCallbackData(BaseBean baseBean) {
        if (baseBean == null) {
            return false;
        }
        return true;
    }

}
