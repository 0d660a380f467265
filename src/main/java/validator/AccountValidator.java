/*
 * Validates name, phone and password input through one shared instance; each check toasts its
 * first failing reason and returns false, or returns true without a toast.
 */
package validator;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Checks what the user typed into account forms. Each check toasts why it fails and returns false.
 */
public class AccountValidator {
    private static AccountValidator instance;

    public static synchronized AccountValidator getInstance() {
        if (instance == null) {
            instance = new AccountValidator();
        }
        return instance;
    }

    /**
     * Shows the message as a short toast and returns false, so a failing check ends in one
     * statement.
     */
    private static boolean fail(Context context, String why) {
        Toast.makeText(context, why, Toast.LENGTH_SHORT).show();
        return false;
    }

    public boolean checkName(String name, Context context) {
        // A name of only spaces counts as empty after trimming.
        if (name == null || TextUtils.isEmpty(name.trim())) {
            return fail(context, "请输入姓名");
        }
        return true;
    }

    /**
     * 11 digits starting with 1.
     */
    public boolean checkPhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            return fail(context, "请输入手机号");
        }
        // matches needs the whole string to fit, so "13800000000" passes while "12345" or a
        // 12-digit number gets the second message.
        if (!phone.matches("1\\d{10}")) {
            return fail(context, "请输入正确的手机号");
        }
        return true;
    }

    /**
     * 6 to 20 characters.
     */
    public boolean checkPassword(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            return fail(context, "请输入密码");
        }
        // Counts chars: "123" fails at 3, while 6 to 20 inclusive pass.
        if (password.length() < 6 || password.length() > 20) {
            return fail(context, "密码长度为6-20位");
        }
        return true;
    }
}
