/*
 * Does the same phone withdrawal as FareWithdrawActivity, but on the with_tsb layout. It asks the
 * server for list type 1 and shows amounts as the entry divided by 100. It works through
 * TsbMoneyListCallback, TsbRadioListener and TsbWithdrawCallback, which share its package-private
 * radio buttons, loadingView and moneyList. Subclasses also handle a third action,
 * onTxscoinWithdrawClick, besides the withdrawal result and onQcoinWithdrawClick.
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

public abstract class FareWithdrawTsbActivity extends MartianActivity {

  private EditText nameEdit;
  private EditText phoneEdit;
  private EditText phoneCheckEdit;
  RadioButton radioButton1;
  RadioButton radioButton2;
  RadioButton radioButton3;
  RadioButton radioButton4;
  private TextView hintView;  // 提现说明
  /**
   * The balance is checked against the raw list entries in onConfirmFareWithdrawClick and is kept
   * across recreation under MY_MONEY.
   */
  private Integer money = 0;
  View loadingView;
  /**
   * Assigned only by TsbMoneyListCallback and never to an empty list; it stays null until then.
   */
  RPWithdrawMoneyList moneyList;

  /**
   * TsbWithdrawCallback calls this after success with the amount selected at that moment, just
   * before finishing.
   */
  public abstract void onWithdrawApplied(int money);
  public abstract void onQcoinWithdrawClick(int money);
  public abstract void onTxscoinWithdrawClick(int money);

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("MY_MONEY", this.money);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fare_withdraw_with_tsb);
    setHomeBackEnabled(true);
    setupActionBar();

    // A restored state takes priority over the intent extra; an absent extra leaves the balance at
    // 0.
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
    myMoneyText.setText(AmountFormat.formatTenths(money) + "元");
    // Checking before attaching TsbRadioListener means no change event fires for this, which is
    // why the colour is set directly.
    radioButton1.setChecked(true);
    radioButton1.setTextColor(getResources().getColor(R.color.white));
    group.setOnCheckedChangeListener(new TsbRadioListener(this));


    // This must follow the view lookups, since the list callback fills the radio buttons and hint,
    // and hideKeyboard uses nameEdit's window token.
    loadMoneyList();
    hideKeyboard();
  }

  public void loadMoneyList() {
    TsbMoneyListCallback task = new TsbMoneyListCallback(this, this);
    GetWithdrawMoneyListParams params = (GetWithdrawMoneyListParams) task.getParams();
    // Type 1 picks this screen's amount list; FareWithdrawActivity requests 4.
    params.setWotype(1);
    task.executeParallel();
  }

  public void showMoneyList(RPWithdrawMoneyList moneyList) {
    // Each button is made visible only when its index exists and its entry is above zero; a zero
    // or negative entry leaves that button untouched.
    if (moneyList.getMoneyList().size()>0 && moneyList.getMoneyList().get(0)>0) {
      radioButton1.setVisibility(View.VISIBLE);
      // The label is the entry divided by 100 as a float: 500 shows as 5.0, and the hint then
      // reads 5.0 followed by 元.
      float amount = moneyList.getMoneyList().get(0)/100f;
      radioButton1.setText("" + amount);
      hintView.setText("提现说明\n" +
          "1、" + amount + "元起提；\n" +
          "2、话费充值提现，48小时内到账；\n" +
          "3、提现失败时，将全额返还，请检查手机号是否有误；\n" +
          "4、提现详情可在话费余额查询；\n" +
          "5、若遇法定节假日，公休假等，到账日期顺延。");
    }
    if (moneyList.getMoneyList().size()>1 && moneyList.getMoneyList().get(1)>0) {
      radioButton2.setVisibility(View.VISIBLE);
      float amount = moneyList.getMoneyList().get(1)/100f;
      radioButton2.setText("" + amount);

    }
    if (moneyList.getMoneyList().size()>2 && moneyList.getMoneyList().get(2)>0) {
      radioButton3.setVisibility(View.VISIBLE);
      float amount = moneyList.getMoneyList().get(2)/100f;
      radioButton3.setText("" + amount);
    }
    if (moneyList.getMoneyList().size()>3 && moneyList.getMoneyList().get(3)>0) {
      radioButton4.setVisibility(View.VISIBLE);
      float amount = moneyList.getMoneyList().get(3)/100f;
      radioButton4.setText("" + amount);
    }
  }

  /**
   * Validation stops at the first failing check and shows its message; only when all pass is the
   * request sent.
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
    // Compares the raw balance with the raw entry, not with the divided label: a balance of 400
    // against an entry of 500 is rejected.
    if(money < getSelectedMoney()){
      showMessage("余额不足");
      return;
    }
    submitWithdraw();
  }

  /**
   * The checked button's entry is returned; with no stored list, or a checked button beyond the
   * list, 20000 is returned instead.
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
   * Requires the full string to match: 1, then 3, 4, 5, 7 or 8, then nine more digits, 11 in all.
   * So 15912345678 passes and 12912345678 fails.
   */
  public static boolean isValidPhone(String phonestr) {
    if (TextUtils.isEmpty(phonestr)) {
      return false;
    }
    return phonestr.matches("[1][34578]\\d{9}");
  }

  /**
   * The indicator goes visible here, and TsbWithdrawCallback hides it whichever way the request
   * ends.
   */
  public void submitWithdraw() {
    loadingView.setVisibility(View.VISIBLE);
    TsbWithdrawCallback task = new TsbWithdrawCallback(this, this);
    WithdrawMoneyPhoneParams params = (WithdrawMoneyPhoneParams) task.getParams();
    params.setRealname(nameEdit.getText().toString());
    params.setMoney(getSelectedMoney());
    params.setPhone(phoneEdit.getText().toString());
    task.executeParallel();
  }

  /**
   * This View overload passes the current balance to the abstract int version.
   */
  public void onQcoinWithdrawClick(View v) {
    onQcoinWithdrawClick(money.intValue());
  }

  /**
   * Same forwarding, for the onTxscoinWithdrawClick action.
   */
  public void onTxscoinWithdrawClick(View v) {
    onTxscoinWithdrawClick(money.intValue());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // When the screen started with request code 20001 returns RESULT_OK, this one also returns
    // RESULT_OK and closes.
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
