package com.brirevan.listener;

import com.brirevan.common.Constant;

/**
 * 网络操作完成后的回调接口
 */
public interface HttpResponserListener {
	
    /**
     * 网路操作结果回调方法
     * @param responseCode
     * @param operation
     */
    void ResponserListener(Constant.ResponseCode responseCode, Object operation);

}
