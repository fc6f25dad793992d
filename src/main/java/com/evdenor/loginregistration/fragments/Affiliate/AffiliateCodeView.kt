/*
 * Shows a screen where the user types a referral code, checks it through the hosting activity and
 * then moves on. Two remembered values drive the whole layout: the typed `code` and the
 * `codeValid` flag. Tapping Apply sends a non-blank code to `activity.validateCode`. On success
 * the flag is set and `activity.nextScreen()` is called. On failure `activity.showAlert` is called
 * if a message came back. Once the flag is true, the field is locked, a check icon appears, the
 * button reads Continue and goes straight to the next screen, and the skip link is removed.
 */
package com.evdenor.loginregistration.fragments.Affiliate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdenor.loginregistration.R
import com.evdenor.loginregistration.fragments.LoginRegisterAffiliateActivity
import com.evdenor.loginregistration.objects.toColorResource

/**
 * The opt-ins are needed for `TextFieldDefaults.TextFieldDecorationBox` (Material) and
 * `LocalSoftwareKeyboardController` (Compose UI), which are both marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AffiliateCodeView(activity: LoginRegisterAffiliateActivity){

    // The outer box fills the screen with white, and its content is anchored to the bottom centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.BottomCenter
    ) {

        // `imePadding` shrinks this column while the soft keyboard is open. The weighted spacer
        // below then gives up its height, so the buttons stay visible above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This uses `remember` rather than `rememberSaveable`, so the typed code survives
            // recomposition but is reset if the composition is recreated, for example after a
            // configuration change.
            var code by remember {
                mutableStateOf("")
            }
            // The flag starts false and is set to true only in the success branch of the
            // validation callback. Nothing here sets it back, so after a successful check the
            // field stays locked for the life of this composition.
            var codeValid by remember {
                mutableStateOf(false)
            }
            // The controller may be null, which is why the Done action calls it with a safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            val emailFocusRequester = remember { FocusRequester() }
            val focusManager = LocalFocusManager.current

            // Instructions
            Text(
                text = "Enter the code provided by your referring affiliate or partner.",
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .padding(top = 35.dp, bottom = 30.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(400),
                    color = R.color.black.toColorResource(),
                    textAlign = TextAlign.Center,
                )
            )

            // Code Input
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .background(R.color.white.toColorResource())
                    .border(
                        width = 1.dp,
                        color = R.color.grayE2E7EE.toColorResource(),
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                // Edits are blocked in two ways once the code is accepted: `enabled` turns the
                // field off and `onValueChange` ignores new text. The Done key only hides the
                // keyboard and clears focus; it does not submit the code.
                BasicTextField(
                    value = code,
                    onValueChange = { if(!codeValid){code = it} },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    enabled = !codeValid,
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        color = R.color.black.toColorResource()
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    ),
                    cursorBrush = Brush.linearGradient(
                        listOf(
                            R.color.black.toColorResource(),
                            R.color.black.toColorResource()
                        )
                    ),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.TextFieldDecorationBox(
                            value = code,
                            innerTextField = {
                                if (code.trim().length == 0){
                                    // The placeholder replaces the inner text field whenever the
                                    // trimmed code is empty. A value of only spaces, such as "
                                    // ", therefore shows "Enter Code" and the typed spaces are not
                                    // drawn.
                                    Text(text = "Enter Code",
                                        color = R.color.Gray525A67GrayC6CCD3.toColorResource(),
                                        fontSize = 16.sp,
                                        maxLines = 1,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 5.dp))
                                }
                                else innerTextField()
                            },
                            enabled = !codeValid,
                            isError = false,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = remember { MutableInteractionSource() },
                            contentPadding = PaddingValues(0.dp),
                            trailingIcon = {
                                if (codeValid) {
                                    // `Color.Unspecified` leaves the drawable's own colours
                                    // untinted.
                                    Icon(
                                        painterResource(R.drawable.valid_code),
                                        "valid",
                                        tint = Color.Unspecified
                                    )
                                }
                            }
                        )
                    }
                )
            }

            // This weighted spacer takes all leftover height in the column, which pushes the
            // button block to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            Column(modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // Apply Code Button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(R.color.white.toColorResource()),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // This white full-width box only hosts the tappable button box inside it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(R.color.white.toColorResource()),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // `clickable` comes before the padding, so the tap area covers the full
                        // width including the 30dp side and 20dp vertical padding. The rounded
                        // background comes after the padding, so only the inner pill is coloured.
                        // `indication = null` removes the press ripple.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        if (codeValid){
                                            // A code that has already been accepted is not sent
                                            // for checking again. The button just moves on.
                                            activity.nextScreen()
                                        }
                                        else{
                                            // Blank or whitespace-only input does nothing and
                                            // shows no alert. The check uses the trimmed length,
                                            // but the untrimmed `code` is what gets passed, so "
                                            // AB12 " is sent with its spaces.
                                            if (code.trim().length > 0){
                                                // The callback receives a success flag and an
                                                // optional message. State is updated only inside it,
                                                // so the screen keeps showing Apply until it runs.
                                                activity.validateCode(code = code, onComplete = { status, message ->

                                                    if (status){
                                                        // The flag is set before navigating. If this screen
                                                        // stays on display, it recomposes into the locked
                                                        // Continue state with the check icon.
                                                        codeValid = true
                                                        activity.nextScreen()
                                                    }
                                                    else{
                                                        // A failure with a null message changes nothing
                                                        // visible: the field stays editable and the button
                                                        // still reads Apply.
                                                        if (message != null){
                                                            activity.showAlert(message = message)
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    }
                                )
                                .padding(horizontal = 30.dp)
                                .padding(vertical = 20.dp)
                                .background(
                                    color = if (code.trim().length == 0) R.color.grayE2E7EE.toColorResource() else R.color.blue0769DE.toColorResource(),
                                    RoundedCornerShape(6.dp)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Only the label depends on `codeValid`. The button colours depend on
                            // whether the trimmed code is blank: grey text on light grey when
                            // empty, white text on blue otherwise.
                            Text(
                                text = if (codeValid) "Continue" else "Apply",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center,
                                color = if (code.trim().length == 0) R.color.gray868B95.toColorResource() else R.color.white.toColorResource()
                            )
                        }
                    }
                }

                // I dont have code label
                if (!codeValid) {
                    // The spacer and the skip link below exist only while no code has been
                    // accepted.
                    Spacer(modifier = Modifier.height(10.dp))

                    // Tapping this row calls `nextScreen` without any validation. Unlike the Apply
                    // button, it keeps the default click indication.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(R.color.white.toColorResource())
                            .clickable(onClick = {activity.nextScreen()}),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "I don\u2019t have a code",
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 21.sp,
                                fontWeight = FontWeight(400),
                                color = R.color.black.toColorResource(),
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                }
                // This fixed gap keeps the last control 46dp above the bottom edge, or above the
                // keyboard when it is open.
                Spacer(modifier = Modifier.height(46.dp))
            }
        }
    }

}
