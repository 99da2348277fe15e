package com.garrorix.garrorix.presentation.editor.prints;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wenchao.cardstack.CardStack;

/**
 * The prints preview's card stack: the pages as cards, the top one swiped away to show the next.
 */
public class CustomCardStack extends CardStack {

    public CustomCardStack(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
