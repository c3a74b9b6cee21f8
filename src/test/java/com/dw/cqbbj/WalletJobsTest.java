/*
 * Robolectric tests of the wallet: balance and integral logs, the real-name gate, bank cards,
 * recharge and withdrawal. Each test creates a fresh member with member(); the returned array is
 * used through index 1, passed to post() for direct server calls, and index 2, the user name the
 * Mine screen must show. The helpers below are meant to be chained: verified() and withCard()
 * prepare the member on the server, wallet() reaches the wallet screen the way a user does, and
 * tap(), withdrawal(), choose() and submit() drive its buttons. In the wallet list the checks read
 * row 0 as the header, which holds the balance and the pager, and row 1 onward as log entries.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dw.cqbbj.ui.home.ShakeIndexActivity;
import com.dw.cqbbj.ui.mine.MineActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.property.PropertyActivity;
import com.dw.cqbbj.ui.mine.property.wallet.WalletActivity;
import com.dw.cqbbj.ui.mine.property.wallet.bank.AddBankCardActivity;
import com.dw.cqbbj.ui.mine.property.wallet.bank.BankCardActivity;
import com.dw.cqbbj.ui.mine.property.wallet.bank.BankCardDetailsActivity;
import com.dw.cqbbj.ui.mine.property.wallet.bank.BankListActivity;
import com.dw.cqbbj.ui.mine.property.wallet.recharge.RechargeActivity;
import com.dw.cqbbj.ui.mine.property.wallet.withdrawal.WithdrawalActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseActivity2;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.dw.cqbbj.weight.AlertDialog;
import com.dw.cqbbj.wxapi.WXPayEntryActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;
import com.wintone.smartvision_bankCard.ScanCamera;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs W1-W5: property hub, balance and integral logs, real-name gate, bank cards, recharge, withdrawal. */
public class WalletJobsTest extends AppTest {

    @Test
    public void propertyHubShowsBalanceAndIntegralLogs() {
        WalletActivity wallet = wallet(member());
        EasyRecyclerView list = wallet.findViewById(R.id.easyRecyclerView);
        // A new member has one entry under the header: the new-user reward of 100.00 that makes up
        // the balance.
        waitFor("transaction log", () -> rows(list) == 1);
        View header = row(list, 0);
        assertEquals("100.00", text(header, R.id.tv_balance));
        assertEquals("新用户奖励", text(row(list, 1), R.id.tv_title));
        assertEquals("+100.00", text(row(list, 1), R.id.tv_amount));

        ((ViewPager) header.findViewById(R.id.viewPager)).setCurrentItem(1);
        // All three conditions are awaited together so that a list still showing the balance log,
        // or only partly refreshed, does not pass.
        waitFor("integral log", () -> "能量积分明细".equals(text(row(list, 0), R.id.tv_title)) && rows(list) == 1
                && "+100".equals(text(row(list, 1), R.id.tv_amount)));
        assertEquals("能量积分", PostNeedJobsTest.title(wallet));
        assertEquals("100", text(row(list, 0), R.id.tv_energy_integral));
        // The header's market and reward buttons open their screens; the warehouse is reached from
        // a freshly launched PropertyActivity.
        row(list, 0).findViewById(R.id.tv_market).performClick();
        next(PieceMarketAty.class);
        row(list, 0).findViewById(R.id.tv_reward).performClick();
        next(ShakeIndexActivity.class);
        click(launch(PropertyActivity.class), R.id.btn_warehouse);
        next(WarehouseActivity2.class);
    }

    // W1: the header rebound (as list refreshes do), then swiped: the integral log comes once.
    @Test
    public void reboundHeaderSwipeLoadsLogOnce() throws Exception {
        WalletActivity wallet = wallet(member());
        EasyRecyclerView list = wallet.findViewById(R.id.easyRecyclerView);
        waitFor("transaction log", () -> rows(list) == 1);
        // Each notifyDataSetChanged followed by row(list, 0) makes the header bind again, so three
        // rebinds happen before the swipe.
        for (int i = 0; i < 3; i++) {
            list.getRecyclerView().getAdapter().notifyDataSetChanged();
            row(list, 0);
        }
        ((ViewPager) row(list, 0).findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor("integral log", () -> "+100".equals(text(row(list, 1), R.id.tv_amount)));
        // The pause and idle let any extra load finish; a second load of the integral log would
        // leave more than one entry.
        Thread.sleep(500);
        idle();
        assertEquals(1, rows(list));
    }

    @Test
    public void realNameGateLeadsToVerificationFirst() throws Exception {
        WalletActivity wallet = wallet(member());
        // For an unverified member each of the three buttons must open the real-name gate; tap()
        // waits for a new dialog every time.
        for (int id : new int[]{R.id.tv_bankCard, R.id.tv_withdraw, R.id.tv_recharge}) tap(wallet, id);
        // Confirming the last gate leads to real-name verification.
        gate().findViewById(R.id.dialog_button).performClick();
        verify(next(AuthenticationActivity.class));
        tap(wallet, R.id.tv_recharge); // the review is still pending at its first read
        // The second read of the status passes the review, so this tap opens recharge with no gate
        // and the balance of 100.00.
        assertEquals("钱包余额：100.00", text(tap(wallet, R.id.tv_recharge, RechargeActivity.class), R.id.tv_balance));
    }

    @Test
    public void bankCardsAddWithPickerThenDetailAndUnbind() throws Exception {
        // The member is verified first, so the bank card button opens the card list without a
        // gate.
        BankCardActivity cards = tap(wallet(verified(member())), R.id.tv_bankCard, BankCardActivity.class);
        EasyRecyclerView list = cards.findViewById(R.id.easyRecyclerView);
        waitFor("no cards", () -> "您还没有绑定银行卡".equals(empty(list)));
        ((TitleBar) cards.findViewById(R.id.titleBar)).getMenuView().performClick();
        AddBankCardActivity add = next(AddBankCardActivity.class);
        // The form checks its fields in a fixed order, holder's name, phone, then bank, and each
        // empty field stops the submit with its own toast.
        submit(add, "请输入持卡人姓名");
        type(add, R.id.edit_cardUserName, "张三");
        submit(add, "请输入持卡人电话");
        type(add, R.id.edit_cardPhone, "13900000000");
        submit(add, "请选择开户行");
        click(add, R.id.tv_bank);
        BankListActivity banks = next(BankListActivity.class);
        EasyRecyclerView bankList = banks.findViewById(R.id.easyRecyclerView);
        // The bank list has four entries; the one at index 1 is picked and must appear in the form
        // after coming back.
        waitFor("banks", () -> rows(bankList) == 4);
        row(bankList, 1).performClick();
        back(add, banks);
        assertEquals("中国建设银行", text(add, R.id.tv_bank));
        submit(add, "请输入银行卡号码");
        click(add, R.id.btn_camera_card);
        back(add, next(ScanCamera.class)); // the camera stand-in reads no card
        type(add, R.id.edit_cardNumber, "6217000010001234567");
        click(add, R.id.btn_submit);
        waitFor("card added", add::isFinishing);
        back(cards, add);
        waitFor("card", () -> rows(list) == 1);
        assertEquals("中国建设银行", text(row(list, 0), R.id.tv_receiveBankName));
        // The row shows the last four digits of the number typed above, 6217000010001234567, that
        // is 4567.
        assertEquals("4567", text(row(list, 0), R.id.tv_bankCardNumberEnd));

        row(list, 0).performClick();
        BankCardDetailsActivity detail = next(BankCardDetailsActivity.class);
        waitFor("detail", () -> "( 尾号4567 )".equals(text(detail, R.id.tv_bankEndNumber)));
        click(detail, R.id.btn_remove);
        // The remove button asks for confirmation first; the dialog's text is checked before it is
        // confirmed.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("解除绑定后银行服务将不可使用", PostNeedJobsTest.text(alert, R.id.dialog_text));
        alert.findViewById(R.id.dialog_button).performClick();
        waitFor("unbound", detail::isFinishing);
        back(cards, detail);
        // After unbinding, the list must be empty again and show its empty message.
        waitFor("no cards again", () -> rows(list) == 0 && "您还没有绑定银行卡".equals(empty(list)));
    }

    @Test
    public void rechargeThroughAlipayOrWechatStaysUnpaid() throws Exception {
        String[] me = verified(member());
        RechargeActivity recharge = tap(wallet(me), R.id.tv_recharge, RechargeActivity.class);
        View submit = recharge.findViewById(R.id.btn_submit);
        // An empty amount and an amount of 0 both leave submit unclickable; only 50 enables it.
        assertFalse(submit.isClickable()); // no amount
        type(recharge, R.id.edit_rechargePrice, "0");
        assertFalse(submit.isClickable());
        type(recharge, R.id.edit_rechargePrice, "50");
        assertTrue(submit.isClickable());
        click(recharge, R.id.btn_submit); // Alipay is the default
        // The default payment channel ends in a cancellation toast, with the member still on the
        // recharge screen.
        waitToast("取消支付");
        click(recharge, R.id.btn_wechatpay);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.iv_chooseWechatpay).getVisibility());
        click(recharge, R.id.btn_submit);
        next(WXPayEntryActivity.class);
        assertEquals("支付未完成", toast());
        // Resuming the screen by hand plays the return from the payment app; the screen must stay
        // open.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(recharge); // back from WeChat
        assertFalse(recharge.isFinishing());
        // The server balance is still 100.00, so neither payment attempt credited anything.
        assertEquals("100.00", post(me[1], "user/info").getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void withdrawsToACardWithThePayPassword() throws Exception {
        // withCard() binds a card ending in 2233, which the chosen receiving card shows as its
        // tail.
        String[] me = withCard(verified(member()));
        setPayPassword(launch(SetPayPasswordActivity.class));
        WalletActivity wallet = wallet(me);
        WithdrawalActivity out = withdrawal(wallet);
        choose(out);
        assertEquals("尾号2233", text(out, R.id.tv_receiveBankNumber));
        click(out, R.id.btn_withdrawalAll);
        // Withdraw-all fills in the whole balance, 100.00.
        assertEquals("100.00", text(out, R.id.edit_withdrawalPrice));
        click(out, R.id.btn_submit);
        // 123456 passes the pay password check here, while 654321 fails in the next test.
        password("123456");
        waitToast("申请提现成功");
        back(wallet, out);
        EasyRecyclerView list = wallet.findViewById(R.id.easyRecyclerView);
        // After withdrawing 100.00 the header balance is 0.00 and the log holds two entries, the
        // reward and the withdrawal.
        waitFor("withdrawal logged", () -> rows(list) == 2 && "0.00".equals(text(row(list, 0), R.id.tv_balance)));
        assertEquals("提现到中国工商银行", text(row(list, 1), R.id.tv_title));
        assertEquals("-100.00", text(row(list, 1), R.id.tv_amount));
        WithdrawalActivity empty = tap(wallet, R.id.tv_withdraw, WithdrawalActivity.class);
        click(empty, R.id.btn_withdrawalAll);
        // With a balance of 0, withdraw-all shows a warning instead of filling in an amount.
        assertEquals("您的可提现余额为0元", toast());
    }

    @Test
    public void withdrawalChecksCardAmountLowestAndPayPassword() throws Exception {
        String[] me = withCard(verified(member()));
        WalletActivity wallet = wallet(me);
        WithdrawalActivity out = withdrawal(wallet);
        // The withdrawal checks run in order: receiving card, an amount, the lowest amount of 10
        // (5 fails, 20 passes), then a set pay password.
        submit(out, "请选择收款银行");
        choose(out);
        submit(out, "请输入提现金额");
        type(out, R.id.edit_withdrawalPrice, "5");
        submit(out, "最低提现金额为10元");
        type(out, R.id.edit_withdrawalPrice, "20");
        click(out, R.id.btn_submit);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("亲，你还没有设置支付密码呢", PostNeedJobsTest.text(alert, R.id.dialog_text));
        alert.findViewById(R.id.dialog_button).performClick();
        // Confirming the dialog opens the pay password screen; once a password is set, the submit
        // can be tried again.
        setPayPassword(next(SetPayPasswordActivity.class));
        click(out, R.id.btn_submit);
        password("654321");
        waitToast("支付密码错误");
        assertFalse(out.isFinishing());
        // A wrong pay password leaves the withdrawal screen open and the server balance unchanged
        // at 100.00.
        assertEquals("100.00", post(me[1], "user/info").getAsJsonObject().get("balance").getAsString());
    }

    // ---- helpers ----

    /** The member's wallet, reached as a user does: Mine, property, vault. */
    static WalletActivity wallet(String[] me) {
        MineActivity mine = launch(MineActivity.class);
        // Waiting for the member's own name makes sure the Mine screen has loaded this member
        // before moving on.
        waitFor("user info", () -> me[2].equals(text(mine, R.id.tv_userName)));
        click(mine, R.id.btn_property);
        click(next(PropertyActivity.class), R.id.btn_vault);
        // The vault button's intent is taken rather than launched, so the activity can be built
        // step by step below.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        // on a device the list's first frame (which makes its header) comes before the server answers
        ActivityController<WalletActivity> c = Robolectric.buildActivity(WalletActivity.class, intent).create().start().postCreate(null).resume();
        // Building the header row before the server's answer is handled matches a device, where
        // the first frame comes first.
        row(c.get().findViewById(R.id.easyRecyclerView), 0);
        WalletActivity wallet = c.visible().get();
        // The balance leaves 0.00 only once the server's answer has been bound into the header; a
        // new member then shows 100.00.
        waitFor("balance", () -> !"0.00".equals(text(row(wallet.findViewById(R.id.easyRecyclerView), 0), R.id.tv_balance)));
        return wallet;
    }

    /** Taps a button of the wallet page and waits for the real-name gate it opens. */
    static void tap(WalletActivity wallet, int id) {
        // The dialog shown before the tap is remembered so that an earlier gate is not taken for
        // the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        row(wallet.findViewById(R.id.easyRecyclerView), 0).findViewById(id).performClick();
        waitFor("gate", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        gate();
    }

    /**
     * Returns the latest dialog after checking that it carries the real-name gate's text.
     */
    static Dialog gate() {
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("亲，你还没有完成实名认证呢", PostNeedJobsTest.text(gate, R.id.dialog_text));
        return gate;
    }

    /**
     * Unlike the gate form, this expects the button to open target directly and returns that
     * activity.
     */
    static <T extends Activity> T tap(WalletActivity wallet, int id, Class<T> target) {
        row(wallet.findViewById(R.id.easyRecyclerView), 0).findViewById(id).performClick();
        return next(target);
    }

    /** Submits a real name that the review passes. */
    static void verify(AuthenticationActivity auth) throws Exception {
        // The form is filled only after its status has loaded.
        statusLoaded(auth);
        type(auth, R.id.edit_name, "张三");
        type(auth, R.id.edit_cardCode, "510105199003071233");
        // Both identity card images, front and back, are picked before the submit.
        click(auth, R.id.iv_cardZ);
        pick(auth, "front.png");
        click(auth, R.id.iv_cardF);
        pick(auth, "back.png");
        click(auth, R.id.btn_submit);
        waitFor("real name sent", auth::isFinishing);
    }

    /** Verifies the member's real name; the review decides at the second read of the status. */
    static String[] verified(String[] me) throws Exception {
        verify(launch(AuthenticationActivity.class));
        // Two status reads are made because the review decides only at the second read; after that
        // the member counts as verified.
        post(me[1], "user/info");
        post(me[1], "user/info");
        return me;
    }

    static String[] withCard(String[] me) {
        // Binds a card straight through the server, with bank id 1 and a number ending in 2233,
        // without going through the add-card screens.
        post(me[1], "bank/add", "cardholder", "张三", "bank_id", "1", "bank_code", "6222020200112233", "contact_tel", "13900000000");
        return me;
    }

    static WithdrawalActivity withdrawal(WalletActivity wallet) {
        WithdrawalActivity out = tap(wallet, R.id.tv_withdraw, WithdrawalActivity.class);
        // Every withdrawal test starts from the member's 100.00 balance.
        assertEquals("钱包余额：100.00", text(out, R.id.tv_balance));
        return out;
    }

    /** Picks the member's card through the bank card list. */
    static void choose(WithdrawalActivity out) {
        click(out, R.id.btn_receive_bank);
        BankCardActivity chooser = next(BankCardActivity.class);
        EasyRecyclerView list = chooser.findViewById(R.id.easyRecyclerView);
        // The member has exactly one card, which is picked and sent back to the withdrawal form.
        waitFor("cards", () -> rows(list) == 1);
        row(list, 0).performClick();
        back(out, chooser);
    }

    /**
     * Expects the submit to be refused with exactly this toast.
     */
    static void submit(Activity activity, String warning) {
        click(activity, R.id.btn_submit);
        assertEquals(warning, toast());
    }
}
