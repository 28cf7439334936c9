package com.cyroren.xiaorong.www.network;

import com.cyroren.xiaorong.www.base.BaseBean;

/**
 * 自定接口链接请求类
 */
public interface NetWorkCallBack {
    /**
     * 成功的回掉
     *
     * @param baseBean
     * @param requestId
     */
    void onDataCallBack(BaseBean baseBean, int requestId);

    /**
     * 失败的回掉
     *
     * @param baseBean
     * @param requestId
     */
    void onDataExcept(BaseBean baseBean, int requestId);
}
