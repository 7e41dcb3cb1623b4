/*
 * Binds a text-input row that has a clear button, and keeps the typed text in the row container's
 * Bundle across recycling. bind fills the hint and text from an InputModel. onRecycle writes the
 * current text under "TAG_INPUT_TEXT" and onBind restores it. Both the watcher and onBind keep the
 * clear button shown only while there is text.
 */
package unnamed;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.m104.R;
import com.m104.match.models.ExtendsContainerModel;
import com.m104.match.models.InputModel;

import java.util.List;

public class InputViewHolder extends BaseViewHolder<ExtendsContainerModel> implements ContainerAdapter.ItemCallback {

    public InputViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> models, final int position) {
        final ExtendsContainerModel containerModel = models.get(position);
        if (containerModel._Model instanceof InputModel) {
            InputModel model = (InputModel) containerModel._Model;
            final EditText editText = (EditText) ViewUtils.findView(itemView, R.id.ed_text);
            // Every text change reruns updateClearButton, including the setText calls below, so
            // the button's visibility tracks the field.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    updateClearButton(s.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            ViewUtils.findView(itemView, R.id.img_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing also drops the saved copy, so a later onBind restores an empty
                    // field instead of the old text.
                    editText.setText("");
                    containerModel._Bundle.remove("TAG_INPUT_TEXT");
                }
            });
            editText.setHint(model.hint);
            editText.setText(model.input);

        }

    }

    /**
     * The button is visible only for text that StringUtils.isEmpty treats as non-empty.
     */
    private void updateClearButton(String content) {
        if (StringUtils.isEmpty(content)) {
            ViewUtils.findView(itemView, R.id.img_clear).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(itemView, R.id.img_clear).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecycle(int adapterPosition, Bundle _Bundle) {
        _Bundle.putString("TAG_INPUT_TEXT",
                ((EditText) ViewUtils.findView(itemView, R.id.ed_text)).getText().toString()
        );
    }

    @Override
    public void onBind(int adapterPosition, Bundle _Bundle) {
        // With no saved entry the field is set to "" and the clear button is hidden.
        String text = getSavedText(_Bundle);
        ((EditText) ViewUtils.findView(itemView, R.id.ed_text)).setText(text);
        updateClearButton(text);
    }

    /**
     * A null Bundle and a missing key both give "".
     */
    public String getSavedText(@Nullable Bundle _Bundle) {
        if (_Bundle != null) {
            return StringUtils.emptyIfNull(_Bundle.getString("TAG_INPUT_TEXT", ""));
        }
        return "";
    }
}
