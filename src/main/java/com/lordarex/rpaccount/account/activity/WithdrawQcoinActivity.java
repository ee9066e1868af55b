/*
 * A form for withdrawing balance to a QQ account. Three radio buttons pick the amount, two fields
 * take the QQ account twice and one takes a phone number. onConfirmWithdrawClick checks the inputs
 * in order and compares the chosen amount with the balance myMoney. submitWithdraw sends the
 * WithdrawQcoinTask request; that task hides loadingView and, on success, reports the amount to
 * the subclass through onWithdrawn.
 */
package com.lordarex.rpaccount.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordarex.common.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.WithdrawMoneyQcoinParams;

public abstract class WithdrawQcoinActivity extends MartianActivity {

  RadioButton radioButton1;
  RadioButton radioButton2;
  RadioButton radioButton3;
  private EditText qqAccountInput;
  private EditText qqAccountConfirmInput;
  private EditText phoneInput;
  View loadingView;
  /**
   * Balance in the same units as the values from getSelectedMoney, shown through
   * AmountFormat.formatTenths.
   */
  private Integer myMoney = 0;

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("MY_MONEY", myMoney);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qcoin_withdraw);
    setHomeBackEnabled(true);
    setupActionBar();
    // The saved balance takes priority over the MY_MONEY intent extra, which defaults to 0.
    if (savedInstanceState != null) {
      myMoney = savedInstanceState.getInt("MY_MONEY");
    } else {
      myMoney = getIntent().getIntExtra("MY_MONEY", 0);
    }
    RadioGroup group = (RadioGroup) findViewById(R.id.wd_radiogroup);
    radioButton1 = (RadioButton) findViewById(R.id.wd_radiobutton1);
    radioButton2 = (RadioButton) findViewById(R.id.wd_radiobutton2);
    radioButton3 = (RadioButton) findViewById(R.id.wd_radiobutton3);
    qqAccountInput = (EditText) findViewById(R.id.qq_account);
    qqAccountConfirmInput = (EditText) findViewById(R.id.qq_account_check);
    phoneInput = (EditText) findViewById(R.id.qcoin_phonenum);
    TextView myMoneyText = (TextView) findViewById(R.id.mymoney);
    loadingView = findViewById(R.id.withdraw_loading);
    myMoneyText.setText(AmountFormat.formatTenths(myMoney) + "元");
    // The first button is checked and coloured by hand because the change listener is attached
    // only afterwards, so it does not fire for this initial selection.
    radioButton1.setChecked(true);
    radioButton1.setTextColor(getResources().getColor(R.color.white));

    group.setOnCheckedChangeListener(new WithdrawRadioCheckedListener(this));
  }

  /**
   * Checks run in a fixed order, and the first failing one shows its message and returns, so only
   * one error is reported per click.
   */
  public void onConfirmWithdrawClick(View view) {
    if (TextUtils.isEmpty(qqAccountInput.getText().toString())) {
      showMessage("QQ账号不能为空");
      return;
    }
    // Fails both when the confirmation is empty and when it differs from the first QQ field.
    if (TextUtils.isEmpty(qqAccountConfirmInput.getText().toString())
        || !qqAccountConfirmInput.getText().toString()
            .equals(qqAccountInput.getText().toString())) {
      showMessage("两次输入QQ账号不一致");
      return;
    }
    if (TextUtils.isEmpty(phoneInput.getText().toString())) {
      showMessage("手机号码不能为空");
      return;
    }
    if (!isValidPhone(phoneInput.getText().toString())) {
      showMessage("错误的手机号格式");
      return;
    }
    // Compares the balance with the selected amount. For example, a balance of 2500 with the
    // second button (3000) is rejected, while the first button (2000) passes.
    if (myMoney < getSelectedMoney()) {
      showMessage("余额不足");
      return;
    }
    showMessage("QQ提现功能测试中，将于下个版本上线，敬请期待！");
  }

  /**
   * The second button maps to 3000 and the third to 5000. Any other state, including the first
   * button or no selection, maps to 2000.
   */
  public Integer getSelectedMoney() {
    if (radioButton2.isChecked()) {
      return 3000;
    } else if (radioButton3.isChecked()) {
      return 5000;
    } else {
      return 2000;
    }
  }


  /**
   * Accepts exactly 11 digits whose first digit is 1 and whose second is 3, 4, 5, 7 or 8. matches
   * must cover the whole string, so surrounding spaces or extra digits fail.
   */
  public static boolean isValidPhone(String phone) {
    if (TextUtils.isEmpty(phone)) {
      return false;
    }
    String exp = "[1][34578]\\d{9}";
    return phone.matches(exp);
  }

  /**
   * Shows the loading view before sending. The task hides it again on both success and error.
   */
  public void submitWithdraw() {
    loadingView.setVisibility(View.VISIBLE);
    // The amount is read from the radio selection at the moment the request is built.
    WithdrawQcoinTask withdrawTask = new WithdrawQcoinTask(this, this);
    ((WithdrawMoneyQcoinParams) withdrawTask.getParams())
        .setQq(qqAccountInput.getText().toString());
    ((WithdrawMoneyQcoinParams) withdrawTask.getParams()).setMoney(getSelectedMoney());
    ((WithdrawMoneyQcoinParams) withdrawTask.getParams())
        .setPhone(phoneInput.getText().toString());
    withdrawTask.executeParallel();
  }

  /**
   * Receives the amount the subclass should record as withdrawn, taken from the current radio
   * selection.
   */
  public abstract void onWithdrawn(int withdrawCoins);
}
