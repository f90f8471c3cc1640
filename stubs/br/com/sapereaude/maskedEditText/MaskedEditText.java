// Stand-in for br.com.sapereaude:maskedEditText (MaskedEditText), which no registry here serves: an EditText
// that lays the typed characters into the layout's app:mask ('#' = a typed character) and gives them back
// without the mask's own characters through getRawText().
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import ru.likemobile.checkauto.pro.R;

public class MaskedEditText extends AppCompatEditText {

    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        String m = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        mask = m == null ? "" : m;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask.isEmpty()) {
                    return;
                }
                formatting = true;
                String formatted = format(raw(s.toString()));
                if (!formatted.equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
                formatting = false;
            }
        });
    }

    /** The typed characters, without the mask's own characters. */
    public String getRawText() {
        return raw(String.valueOf(getText()));
    }

    private String raw(String text) {
        if (mask.isEmpty()) {
            return text;
        }
        int slots = 0;
        for (char c : mask.toCharArray()) {
            if (c == '#') {
                slots++;
            }
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < text.length() && b.length() < slots; i++) {
            char c = text.charAt(i);
            boolean maskChar = i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == c;
            if (!maskChar && Character.isLetterOrDigit(c)) {
                b.append(c);
            }
        }
        return b.toString();
    }

    /** The raw characters laid into the mask, up to the last one typed. */
    private String format(String raw) {
        StringBuilder b = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            b.append(mask.charAt(i) == '#' ? raw.charAt(next++) : mask.charAt(i));
        }
        return b.toString();
    }
}
