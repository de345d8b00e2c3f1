/*
 * Hosts one fragment per launch inside fl_container, under a title bar whose text comes from the
 * intent. The intent's fragment_content extra is matched against the FRAGMENT_ constants to build
 * the fragment, which is added only on first creation. Some fragments receive all the intent
 * extras as their arguments. A back button finishes the activity, and the touch handling hides the
 * soft keyboard when a touch lands outside the focused EditText.
 */
package com.briretix.student.lib.activity;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.fragment.aboutFragment;
import com.briretix.student.lib.fragment.assDetailFragment;
import com.briretix.student.lib.fragment.forgetPwdFragment;
import com.briretix.student.lib.fragment.modifyEmailFragment;
import com.briretix.student.lib.fragment.modifyPhoneFragment;
import com.briretix.student.lib.fragment.modifyPwdFragment;
import com.briretix.student.lib.fragment.modifySchoolFragment;
import com.briretix.student.lib.fragment.msgFragment;
import com.briretix.student.lib.fragment.myClassFragment;
import com.briretix.student.lib.fragment.payFragment;
import com.briretix.student.lib.fragment.privacyFragment;
import com.briretix.student.lib.fragment.proSearchFragment;
import com.briretix.student.lib.fragment.purchasedFragment;
import com.briretix.student.lib.fragment.quoteListFragment;
import com.briretix.student.lib.fragment.regFragment;
import com.briretix.student.lib.fragment.userInfoFragment;

import org.apache.log4j.Logger;

public class fragmentContainer extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in onCreate: the title text, which fragment to show, and whether to
     * hide the title bar.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "fragment_content";
    public static final String EXTRA_NO_TITLE_BAR = "no_title_bar";
    /**
     * Accepted values for EXTRA_CONTENT; createFragmentContent matches each one.
     */
    public static final String FRAGMENT_QUOTE_ANSWER = "quote_answer";
    public static final String FRAGMENT_MODIFY_PWD = "modify_pwd";
    public static final String FRAGMENT_MODIFY_EMAIL = "modify_email";
    public static final String FRAGMENT_MODIFY_PHONE = "modify_phone";
    public static final String FRAGMENT_MODIFY_SCHOOL = "modify_school";
    public static final String FRAGMENT_PRIVACY = "privacy";
    public static final String FRAGMENT_REG = "reg";
    public static final String FRAGMENT_ABOUT = "about";
    public static final String FRAGMENT_PAY = "pay";
    public static final String FRAGMENT_USER_INFO = "user_info";
    public static final String FRAGMENT_CLASS_INFO = "class_info";
    public static final String FRAGMENT_MSG = "msg";
    public static final String FRAGMENT_FORGET = "forget";
    public static final String FRAGMENT_ASSIGNMENT_DETAIL = "assignment_detail";
    public static final String FRAGMENT_COMPLETE_ORDER = "complete_order";
    public static final String FRAGMENT_PRODUCT_SEARCH = "product_search";
    Logger logger = Logger.getLogger(fragmentContainer.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.bt_back).setOnClickListener(this);
        // Defaults to false, so the title bar stays unless the caller asks to hide it.
        if (getIntent().getBooleanExtra(EXTRA_NO_TITLE_BAR, false)) {
            findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(
                    R.id.fl_container, createFragmentContent(getIntent().getStringExtra(EXTRA_CONTENT))).commit();
        }
    }

    /**
     * Picks the fragment by calling equals on each constant with the given key, so a null key
     * matches nothing, and any unmatched key returns null. Only the quote answer, pay, forget and
     * assignment detail fragments get the intent extras as arguments; the rest are created without
     * arguments.
     */
    private Fragment createFragmentContent(String fragmentContent) {
        Fragment fragment = null;
        if (FRAGMENT_QUOTE_ANSWER.equals(fragmentContent)) {
            // The quote answer view also changes the main layout's background colour, which no
            // other branch does.
            findViewById(R.id.layout_main).setBackgroundColor(Color.parseColor("#aaffffff"));
            fragment = new quoteListFragment();
            // getExtras() hands over every extra, including title and fragment_content, not only
            // the keys this fragment uses.
            fragment.setArguments(getIntent().getExtras());
        } else if (FRAGMENT_MODIFY_PWD.equals(fragmentContent)) {
            fragment = new modifyPwdFragment();
        } else if (FRAGMENT_MODIFY_EMAIL.equals(fragmentContent)) {
            fragment = new modifyEmailFragment();
        } else if (FRAGMENT_MODIFY_PHONE.equals(fragmentContent)) {
            fragment = new modifyPhoneFragment();
        } else if (FRAGMENT_MODIFY_SCHOOL.equals(fragmentContent)) {
            fragment = new modifySchoolFragment();
        } else if (FRAGMENT_PRIVACY.equals(fragmentContent)) {
            fragment = new privacyFragment();
        } else if (FRAGMENT_REG.equals(fragmentContent)) {
            fragment = new regFragment();
        } else if (FRAGMENT_ABOUT.equals(fragmentContent)) {
            fragment = new aboutFragment();
        } else if (FRAGMENT_PAY.equals(fragmentContent)) {
            fragment = new payFragment();
            fragment.setArguments(getIntent().getExtras());
        }
        else if (FRAGMENT_USER_INFO.equals(fragmentContent)) {
            fragment = new userInfoFragment();
        } else if (FRAGMENT_CLASS_INFO.equals(fragmentContent)) {
            fragment = new myClassFragment();
        } else if (FRAGMENT_MSG.equals(fragmentContent)) {
            fragment = new msgFragment();
        }
        else if (FRAGMENT_FORGET.equals(fragmentContent)) {
            fragment = new forgetPwdFragment();
            fragment.setArguments(getIntent().getExtras());
        }
        else if (FRAGMENT_ASSIGNMENT_DETAIL.equals(fragmentContent)) {
            fragment = new assDetailFragment();
            fragment.setArguments(getIntent().getExtras());

        } else if (FRAGMENT_COMPLETE_ORDER.equals(fragmentContent)) {
            fragment = new purchasedFragment();
        }else if(FRAGMENT_PRODUCT_SEARCH.equals(fragmentContent)){
            fragment = new proSearchFragment();
        }

        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's back button closes this host and the fragment inside it.
            case R.id.bt_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DOWN first hides the keyboard when the touch falls outside the focused EditText and
     * then dispatches normally. Other actions go to the window and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only for a focused EditText touched outside its window rectangle, with strict
     * comparisons so its edges count as outside. Example: at (0,300) with size 400x80 it spans x
     * 0–400 and y 300–380, so a touch at (200,390) returns true and the keyboard is hidden.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
