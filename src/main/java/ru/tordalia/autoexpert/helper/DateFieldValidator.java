package ru.tordalia.autoexpert.helper;

import android.widget.EditText;

import ru.likemobile.checkauto.pro.R;

/**
 * Checks a notification card's input field before the card is finished.
 */
public final class DateFieldValidator {

    private DateFieldValidator() {
    }

    /** An empty field gets the field_cant_null error and fails. */
    public static boolean validate(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(field.getContext().getString(R.string.field_cant_null));
            return false;
        }
        field.setError(null);
        return true;
    }
}
