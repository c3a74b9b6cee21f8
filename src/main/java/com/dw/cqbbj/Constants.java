/*
 * Holds shared constants: storage keys for the login config, push alias, WeChat pay result and
 * session id, and the WeChat credentials that App passes to PlatformConfig. The nested groups hold
 * integer codes for user gender (0 to 2) and authentication status (1 to 4).
 */
package com.dw.cqbbj;

public interface Constants {

    /**
     * 登录配置
     */
    String LOGIN_CONFIG = "loginConfig";
    /**
     * 极光推送别名
     */
    String PUSH_ALIS = "jpush_code";


    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    /**
     * 微信支付业务结果
     */
    String WE_PAY_RESULT = "we_pay_result";

    String SESSIONID ="sessionid";

    /**
     * 用户性别
     */
    interface UserGender {
        /**
         * 保密
         */
        int SECRET = 0;
        /**
         * 男
         */
        int MAN = 1;
        /**
         * 女
         */
        int WOMEN = 2;
    }


    /**
     * These codes start at 1, not 0 as UserGender does: 1 means not yet filled in and 4 means
     * rejected.
     */
    interface AuthenticationStatus {

        /*
            :return int 1认证未填写, 2认证中, 3认证通过 4认证未通过
         */

        /**
         * 未认证
         */
        int NOT = 1;
        /**
         * 认证中
         */
        int ING = 2;
        /**
         * 通过
         */
        int PASS = 3;
        /**
         * 拒绝认证
         */
        int NOT_PASS = 4;


    }

}
