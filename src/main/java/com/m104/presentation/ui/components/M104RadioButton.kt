/*
 * One choice of a single-choice list: an orange radio button and its text, the whole row tappable.
 */
package com.m104.presentation.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.PumpkinOrange
import com.m104.presentation.ui.theme.ThirdGray

/**
 * Draws one choice of the list. The row keeps no state: selected comes from the caller, which must
 * change it in onClick. The caller's modifier is applied before the full width, selection and
 * padding.
 */
@Composable
fun M104RadioButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // selectable on the whole row makes the text and the circle one tap target, and reports it to
    // accessibility services as a radio button with its selected state.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(vertical = 4.dp)
    ) {
        // onClick is null, so the circle takes no clicks of its own and every tap goes through the
        // row's selectable.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = PumpkinOrange,
                unselectedColor = ThirdGray
            )
        )
        // The 8 dp start padding keeps the text apart from the circle.
        Text(
            text = text,
            color = PrimaryGray,
            fontSize = 16.sp,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
