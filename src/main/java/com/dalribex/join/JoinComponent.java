/*
 * Answers calls routed to JoinComponent by action name. Each of the two known names opens its
 * activity through CCUtil.navigateTo, which receives the call, and then reports success; any other
 * name gets an unsupported-action error.
 */
package com.dalribex.join;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.dalribex.join.ui.alipay.JoinInputAlipayAccountActivity;
import com.dalribex.join.ui.renewal.JoinOrderRenewalActivity;

/**
 * 加盟组件：JoinOrderRenewalActivity 打开订单（参数 orderNo）的续约页，JoinInputAlipayAccountActivity 打开它的收款账户页
 */
public class JoinComponent implements IComponent {

    @Override
    public String getName() {
        return "JoinComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("JoinOrderRenewalActivity".equals(cc.getActionName())) {
            CCUtil.navigateTo(cc, JoinOrderRenewalActivity.class);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("JoinInputAlipayAccountActivity".equals(cc.getActionName())) {
            CCUtil.navigateTo(cc, JoinInputAlipayAccountActivity.class);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }
        // Every branch has already sent its result by this point, so false is returned.
        return false;
    }
}
