/*
 * Lets the user withdraw part of the balance to an Alipay account. The balance comes from the
 * MY_MONEY extra, or from saved state after recreation, and is shown at once. The list of
 * withdrawal amounts (type 2) is then requested, and showMoneyList reveals one radio button per
 * positive amount. Confirming checks the name, the account and its repeat, and that the balance
 * covers the chosen amount, before sending the withdrawal order.
 */
package com.lordarex.rpaccount.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.R;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.GetWithdrawMoneyListParams;
import com.lordarex.rpaccount.account.request.auth.WithdrawMoneyAlipayParams;
import com.lordarex.rpaccount.account.response.RPWithdrawMoneyList;

/**
 * Base screen for withdrawing the balance ("MY_MONEY" extra) to an Alipay account; subclasses
 * decide what follows an applied withdrawal.
 */
public abstract class WithdrawActivity extends MartianActivity {

  /**
   * Four fixed buttons, so amounts past the fourth list entry are never offered.
   */
  private RadioButton[] radioButtons;
  private EditText nameEdit;
  private EditText accountEdit;
  private EditText accountCheckEdit;
  /**
   * Balance in the same units as the list amounts, compared directly against getSelectedMoney.
   */
  private Integer money = 0;
  View loadingView;
  /**
   * Stays null until it is assigned from outside this class. While it is null, every selection
   * falls back to 20000.
   */
  RPWithdrawMoneyList moneyList;

  public abstract void onWithdrawApplied(Integer money);

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("MY_MONEY", money);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alipay_withdraw);
    setHomeBackEnabled(true);
    setupActionBar();
    if (savedInstanceState != null) {
      money = savedInstanceState.getInt("MY_MONEY");
    } else {
      money = getIntExtra("MY_MONEY", 0);
    }

    radioButtons = new RadioButton[] {
        (RadioButton) findViewById(R.id.wd_alipay_radiobutton1),
        (RadioButton) findViewById(R.id.wd_alipay_radiobutton2),
        (RadioButton) findViewById(R.id.wd_alipay_radiobutton3),
        (RadioButton) findViewById(R.id.wd_alipay_radiobutton4)};
    nameEdit = (EditText) findViewById(R.id.alipay_name);
    accountEdit = (EditText) findViewById(R.id.alipay_account);
    accountCheckEdit = (EditText) findViewById(R.id.alipay_account_check);
    loadingView = findViewById(R.id.alipay_withdraw_loading);
    ((TextView) findViewById(R.id.alipay_mymoney)).setText(AmountFormat.formatTenths(money));
    // The first button is checked from the start, so a selection exists even before the list
    // arrives; which amount it stands for depends on moneyList.
    radioButtons[0].setChecked(true);

    WithdrawMoneyListTask task = new WithdrawMoneyListTask(this, this);
    // Alipay withdrawals are list type 2.
    ((GetWithdrawMoneyListParams) task.getParams()).setWotype(2);
    task.executeParallel();
  }

  /** Entry i goes to button i+1; only positive entries show their button. */
  public void showMoneyList(RPWithdrawMoneyList moneyList) {
    // Bounded by both the button count and the list size, so a short list leaves the later buttons
    // as the layout had them.
    for (int i = 0; i < radioButtons.length && i < moneyList.getMoneyList().size(); i++) {
      if (moneyList.getMoneyList().get(i) > 0) {
        radioButtons[i].setVisibility(View.VISIBLE);
        radioButtons[i].setText(AmountFormat.formatTenths(moneyList.getMoneyList().get(i)));
      }
    }
  }

  /** The entry of the checked button, or 20000 when no list is loaded or the entry is missing. */
  public Integer getSelectedMoney() {
    for (int i = 0; i < radioButtons.length; i++) {
      if (radioButtons[i].isChecked() && moneyList != null && moneyList.getMoneyList() != null
          && i < moneyList.getMoneyList().size()) {
        return moneyList.getMoneyList().get(i);
      }
    }
    return 20000;
  }

  /** Checks run in order and stop at the first failure. */
  public void onConfirmWithdrawClick(View v) {
    String account = accountEdit.getText().toString();
    if (TextUtils.isEmpty(nameEdit.getText().toString())) {
      showMessage("姓名不能为空");
      return;
    }
    if (TextUtils.isEmpty(account)) {
      showMessage("支付宝账号不能为空");
      return;
    }
    if (!account.equals(accountCheckEdit.getText().toString())) {
      showMessage("两次支付宝账号输入不一致");
      return;
    }
    // Example: a balance of 15000 against the fallback 20000 fails here with 余额不足.
    if (money < getSelectedMoney()) {
      showMessage("余额不足");
      return;
    }
    loadingView.setVisibility(View.VISIBLE);
    WithdrawOrderTask task = new WithdrawOrderTask(this, this);
    WithdrawMoneyAlipayParams params = (WithdrawMoneyAlipayParams) task.getParams();
    params.setRealname(nameEdit.getText().toString());
    params.setAlipay(account);
    // getSelectedMoney is read again rather than reused, so it reflects the button checked at this
    // moment, the same one the balance check just used.
    params.setMoney(getSelectedMoney());
    task.executeParallel();
  }
}
