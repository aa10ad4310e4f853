/*
 * Loads the message list one page at a time. Unlike the goods presenters, the page is not passed
 * to the view. msg_list is replaced with the latest page and the view's getData() reads it through
 * getMsg_list(). page starts at 1 and advances only after a non-empty page; a refresh resets it
 * with setPage(1).
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.MessageDataBean;
import com.solrano.dlz.bean.MessageListDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IMessageView;
import com.solrano.dlz.util.Utils;

import java.util.ArrayList;
import java.util.List;

/********************************************
 * @Description: 消息 Presenter
 *=============================================
 */
public class MessagePresenter<V extends IMessageView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();
    private int page = 1;

    private List<MessageListDataBean> msg_list = new ArrayList<>();

    public List<MessageListDataBean> getMsg_list() {
        return msg_list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getMsgData() {
        if (isNotRecycle()) {
            controller.getMsgData(Utils.getToken(), page, new ResultCallback<MessageDataBean>() {
                @Override
                public void dataCallback(MessageDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // An empty page calls notData, leaves msg_list holding the previous
                            // page and does not advance page.
                            if (bean.data.msg_list.isEmpty()) {
                                mViewRe.get().notData();
                            } else {
                                // The page is replaced, not appended: after page 2 loads,
                                // getMsg_list holds only page 2's items, so the view keeps the
                                // running list.
                                msg_list = bean.data.msg_list;
                                mViewRe.get().getData();
                                page++;
                            }

                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }
}
