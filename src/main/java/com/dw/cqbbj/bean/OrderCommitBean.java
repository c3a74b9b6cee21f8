package com.dw.cqbbj.bean;

/**
 * Description：订单提交后信息
 */
public class OrderCommitBean {
}
