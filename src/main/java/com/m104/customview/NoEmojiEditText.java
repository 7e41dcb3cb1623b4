/*
 * EditText that installs a filter at construction; the filter rejects a whole inserted chunk, with
 * a toast, when the char test or either emoji pattern flags it. addFilters appends further filters
 * after the existing ones instead of replacing them.
 */
package com.m104.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoEmojiEditText extends EditText {

    public InputFilter emojiFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Each pass tests one char plus the whole source string, so a single flagged char or
            // any pattern hit in the source throws away the entire insertion, not just that char.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (isAllowedChar(source.charAt(i))
                        || matchesEmoji(source.toString())
                        || NoEmojiEditText.this.containsEmoji(source.toString())
                        ) { // This character is not allowed, block insertion
                    Toast.makeText(context, context.getString(R.string.error_invalid_input_text), Toast.LENGTH_SHORT).show();
                    // Returning an empty string replaces the inserted range with nothing, while
                    // null keeps the source as typed, per the InputFilter contract.
                    return "";
                }
            }
            return null; // Insertion of source into dest is allowed
        }
    };

    /**
     * Assigned in each constructor after super returns; the filter reads it only when text is
     * inserted.
     */
    private Context context;

    public NoEmojiEditText(Context context) {
        super(context);
        this.context = context;
        // setFilters replaces the whole filter array, so any filters present after super are
        // dropped here.
        setFilters(new InputFilter[]{emojiFilter});
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setFilters(new InputFilter[]{emojiFilter});
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * Returns true for a char outside the listed code ranges, which makes the filter block it.
     */
    private static boolean isAllowedChar(char ch) {
        return !(ch == 0
                || ch == 0x9 || ch == 0xA || ch == 0xD
                || (ch >= 0x20 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD)
                || (ch >= 0x10000 && ch <= 0x10FFFF));
    }

    private static boolean matchesEmoji(String content){
        String regex = "/[\\x{1f600}-\\x{1f64f}]|[\u2702-\u27b0]|[\\x{1f680}-\\x{1f6cf}]|[\\x{1f300}-\\x{1f70f}]|[\u2600-\u26ff]/g";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.matches();
    }

    /**
     * find succeeds if any part of the string matches one of the pattern alternatives.
     */
    private boolean containsEmoji(String content){
        Pattern p = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(content);
        return m.find();

    }

    /**
     * 加入 InputFilter 時，這個 EditText 若本來就有 InputFilter 時，會有不留意被 setFilters
     * 消掉的問題，所以實作此方法來加入 InputFilter
     */
    public void addFilters(InputFilter... filter) {
        // Existing filters come first, so they run before the added ones.
        List<InputFilter> filters = new ArrayList<>();
        // 取得原有的 filters
        List<InputFilter> oraFilters = toFilterList(getFilters());
        // 取得需加入的 filters
        List<InputFilter> myFilters = toFilterList(filter);

        filters.addAll(oraFilters);
        filters.addAll(myFilters);

        // 重新 setFilters
        setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    /**
     * 將傳入的物件轉為 {@link List<InputFilter>}，略過 null
     */
    private List<InputFilter> toFilterList(InputFilter... filter) {
        // A null array or null entries give an empty or shorter list instead of an exception.
        List<InputFilter> filters = new ArrayList<>();
        if (filter != null && filter.length > 0) {
            for (InputFilter f : filter) {
                if (f != null) {
                    filters.add(f);
                }
            }
        }
        return filters;
    }

}
