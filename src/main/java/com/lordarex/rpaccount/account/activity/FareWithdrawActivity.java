/*
 * Lets the user withdraw balance to a phone number. The balance comes from saved state or the
 * launching intent, and FareMoneyListCallback fills up to four radio buttons with the allowed
 * amounts. Confirming validates the name, the phone, the repeated phone and the balance, then
 * FareWithdrawCallback sends the request. The callbacks and FareRadioListener read and write the
 * package-private radio buttons, loadingView and moneyList, so those fields are shared state.
 * Subclasses decide what follows a successful withdrawal and the onQcoinWithdrawClick button.
 */
package com.lordarex.rpaccount.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.R;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.GetWithdrawMoneyListParams;
import com.lordarex.rpaccount.account.request.auth.WithdrawMoneyPhoneParams;
import com.lordarex.rpaccount.account.response.RPWithdrawMoneyList;

public abstract class FareWithdrawActivity extends MartianActivity {

  private EditText nameEdit;
  private EditText phoneEdit;
  private EditText phoneCheckEdit;
  RadioButton radioButton1;
  RadioButton radioButton2;
  RadioButton radioButton3;
  RadioButton radioButton4;
  private TextView hintView;  // 提现说明
  /**
   * The balance is compared directly against the amount list entries and formatted the same way.
   * It is saved under MY_MONEY so it survives recreation.
   */
  private Integer money = 0;
  View loadingView;
  /**
   * Set only by FareMoneyListCallback, and only to a non-empty list, so it is null until one
   * arrives.
   */
  RPWithdrawMoneyList moneyList;

  public abstract void onWithdrawApplied(int money);
  public abstract void onQcoinWithdrawClick(int money);

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("MY_MONEY", this.money);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fare_withdraw);
    setHomeBackEnabled(true);
    setupActionBar();

    // Saved state wins over the intent, so a recreated screen keeps its balance; a missing extra
    // gives 0.
    if (savedInstanceState != null) {
      money = savedInstanceState.getInt("MY_MONEY");
    } else {
      Intent intent = getIntent();
      money = intent.getIntExtra("MY_MONEY", 0);
    }

    RadioGroup group = (RadioGroup) this.findViewById(R.id.wd_fare_radiogroup);
    radioButton1 = (RadioButton)findViewById(R.id.wd_fare_radiobutton1);
    radioButton2 = (RadioButton)findViewById(R.id.wd_fare_radiobutton2);
    radioButton3 = (RadioButton)findViewById(R.id.wd_fare_radiobutton3);
    radioButton4 = (RadioButton)findViewById(R.id.wd_fare_radiobutton4);
    nameEdit = (EditText) findViewById(R.id.fare_name);
    phoneEdit = (EditText) findViewById(R.id.fare_phonenum);
    phoneCheckEdit = (EditText) findViewById(R.id.fare_phonenum_check);
    TextView myMoneyText = (TextView)findViewById(R.id.fare_mymoney);
    hintView = (TextView)findViewById(R.id.wd_hint);
    loadingView = findViewById(R.id.fare_withdraw_loading);

    // 界面展示
    myMoneyText.setText(AmountFormat.formatTenths(money));
    // The button is checked before the listener is attached, so FareRadioListener does not run for
    // it, and the next line sets the white colour by hand.
    radioButton1.setChecked(true);
    radioButton1.setTextColor(getResources().getColor(R.color.white));
    group.setOnCheckedChangeListener(new FareRadioListener(this));

    // The list is loaded after the views are bound, because the callback writes into the radio
    // buttons and the hint. hideKeyboard also needs nameEdit assigned.
    loadMoneyList();
    hideKeyboard();
  }

  public void loadMoneyList() {
    FareMoneyListCallback task = new FareMoneyListCallback(this, this);
    GetWithdrawMoneyListParams params = (GetWithdrawMoneyListParams) task.getParams();
    // Selects which amount list the request asks for; the Tsb screen sends 1 instead.
    params.setWotype(4);
    task.executeParallel();
  }

  public void showMoneyList(RPWithdrawMoneyList moneyList) {
    // A slot is filled only when the list reaches it and its entry is positive. With [0, 500], the
    // first button is left as it was and only the second is made visible.
    if (moneyList.getMoneyList().size()>0 && moneyList.getMoneyList().get(0)>0) {
      radioButton1.setVisibility(View.VISIBLE);
      String amount = AmountFormat.formatTenths(moneyList.getMoneyList().get(0));
      radioButton1.setText(amount);
      hintView.setText("提现说明\n" +
          "1、" + amount + "起提；每月只能提现一次；\n" +
          "2、流量提现，48小时内到账；\n" +
          "3、提现失败时，将全额返还，请检查手机号是否有误；\n" +
          "4、提现详情可在流量余额查询；\n" +
          "5、若遇法定节假日，公休假等，到账日期顺延。");
    }
    if (moneyList.getMoneyList().size()>1 && moneyList.getMoneyList().get(1)>0) {
      radioButton2.setVisibility(View.VISIBLE);
      radioButton2.setText(AmountFormat.formatTenths(moneyList.getMoneyList().get(1)));
    }
    if (moneyList.getMoneyList().size()>2 && moneyList.getMoneyList().get(2)>0) {
      radioButton3.setVisibility(View.VISIBLE);
      radioButton3.setText(AmountFormat.formatTenths(moneyList.getMoneyList().get(2)));
    }
    if (moneyList.getMoneyList().size()>3 && moneyList.getMoneyList().get(3)>0) {
      radioButton4.setVisibility(View.VISIBLE);
      radioButton4.setText(AmountFormat.formatTenths(moneyList.getMoneyList().get(3)));
    }
  }

  /**
   * The checks run in order and stop at the first failure with a message: empty name, empty phone,
   * a phone rejected by isValidPhone, an empty or different repeat field, then a balance below the
   * selected amount.
   */
  public void onConfirmFareWithdrawClick(View v) {
    if(TextUtils.isEmpty(nameEdit.getText().toString())){
      showMessage("姓名不能为空");
      return;
    }
    if(TextUtils.isEmpty(phoneEdit.getText().toString())){
      showMessage("手机号码不能为空");
      return;
    }
    if(!isValidPhone(phoneEdit.getText().toString())) {
      showMessage("错误的手机号格式");
      return;
    }
    if(TextUtils.isEmpty(phoneCheckEdit.getText().toString()) ||
        !phoneCheckEdit.getText().toString().equals(phoneEdit.getText().toString())){
      showMessage("两次手机号输入不一致");
      return;
    }
    // Example: a balance of 1500 against a selected 2000 is rejected.
    if(money < getSelectedMoney()){
      showMessage("余额不足");
      return;
    }
    submitWithdraw();
  }

  /**
   * Returns the entry for the checked button. It returns 20000 when no list is stored or the
   * checked index is past the list end; for example, a two-entry list with radioButton3 checked
   * gives 20000.
   */
  public Integer getSelectedMoney() {
    if (moneyList==null || moneyList.getMoneyList()==null || moneyList.getMoneyList().size() == 0) {
      return 20000;
    }
    if (radioButton1.isChecked() && moneyList.getMoneyList().size()>0) {
      return moneyList.getMoneyList().get(0);
    } else if (radioButton2.isChecked()&& moneyList.getMoneyList().size()>1) {
      return moneyList.getMoneyList().get(1);
    } else if (radioButton3.isChecked()&& moneyList.getMoneyList().size()>2) {
      return moneyList.getMoneyList().get(2);
    } else if (radioButton4.isChecked()&& moneyList.getMoneyList().size()>3) {
      return moneyList.getMoneyList().get(3);
    } else {
      return 20000;
    }
  }

  /**
   * The whole string must be 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine digits.
   * 13812345678 passes; 16812345678, 1381234567, empty and null fail.
   */
  public static boolean isValidPhone(String phonestr) {
    if (TextUtils.isEmpty(phonestr)) {
      return false;
    }
    return phonestr.matches("[1][34578]\\d{9}");
  }

  /**
   * loadingView is shown before sending, and FareWithdrawCallback hides it on both success and
   * error.
   */
  public void submitWithdraw() {
    loadingView.setVisibility(View.VISIBLE);
    FareWithdrawCallback task = new FareWithdrawCallback(this, this);
    WithdrawMoneyPhoneParams params = (WithdrawMoneyPhoneParams) task.getParams();
    params.setRealname(nameEdit.getText().toString());
    params.setMoney(getSelectedMoney());
    params.setPhone(phoneEdit.getText().toString());
    task.executeParallel();
  }

  /**
   * This View overload forwards the current balance to the subclass's abstract
   * onQcoinWithdrawClick.
   */
  public void onQcoinWithdrawClick(View v) {
    onQcoinWithdrawClick(money.intValue());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A RESULT_OK for request code 20001 is passed on as this screen's result, and this screen
    // closes too.
    if (requestCode == 20001  && resultCode == RESULT_OK){
      setResult(RESULT_OK);
      finish();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
  }

}
