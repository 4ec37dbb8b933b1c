/*
 * Shows one bank message box or closes. onCreate either passes the user's cached messages straight
 * to show, or, for a premium user with none cached, fetches them first and calls show from onNext.
 * Only show inflates the layout, so the screen has no content until a message is ready. show
 * finishes the screen when the list is null or empty.
 */
package com.pritalia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Utils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

import java.util.List;

import rx.Subscriber;

/**
 * Started after a log-in: shows the connected user's first loyalty bank message (a missing IBAN,
 * invalid bank credentials or a rejected cashback), as the account screen does, or finishes at
 * once when there is none. A premium user's messages are fetched first when none are cached on
 * the user. Tapping a missing IBAN or invalid credentials message opens their
 * edition in LoyaltyPremiumActivity.
 */
public class ErrorBankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = ContainerActivity.getUser();
        List<LPECustomerMessagesResponse.LPECustomerMessage> messages = user != null ? user.getLpeCustomerMessages() : null;
        // Only a premium user with no cached messages triggers a fetch. A null user goes straight
        // to show with null, which finishes the screen.
        if ((messages == null || messages.isEmpty()) && user != null && user.isPremium()) {
            URApplication.Companion.get(this).getComponent().dataManager().getUserMessages(user.getCustomerId())
                    .subscribe(new Subscriber<LPEResponse<LPECustomerMessagesResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed fetch closes the screen rather than leaving it without a
                            // layout.
                            finish();
                        }

                        @Override
                        public void onNext(LPEResponse<LPECustomerMessagesResponse> response) {
                            // A null result keeps the user's previous list, so show receives what
                            // was cached, here null or empty, and finishes.
                            if (response.getResult() != null) {
                                user.setLpeCustomerMessages(response.getResult().getMessages());
                            }
                            show(user.getLpeCustomerMessages());
                        }
                    });
            return;
        }
        show(messages);
    }

    private void show(List<LPECustomerMessagesResponse.LPECustomerMessage> messages) {
        // Guards against the fetch answering after the screen has started finishing, so nothing is
        // inflated then.
        if (isFinishing()) {
            return;
        }
        if (messages == null || messages.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_error_bank);
        LPECustomerMessagesResponse.LPECustomerMessage message = messages.get(0);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // An empty or missing background colour falls back to #000000.
        shape.setColor(Color.parseColor(StringUtils.isEmpty(message.getBoxColorBackground()) ? "#000000" : message.getBoxColorBackground()));
        findViewById(R.id.error_bank_box).setBackground(shape);
        ((TextView) findViewById(R.id.error_bank_message)).setText(Utils.fromHtml(message.getBoxBody() != null ? message.getBoxBody() : ""));
        ImageUtils.loadImageIntoView(this, (ImageView) findViewById(R.id.error_bank_icon), message.getBoxImage());

        // Only missingIban and invalidCredentials messages get a tap target; for any other type
        // the box does nothing and only the close button acts.
        String source = "missingIban".equals(message.getType()) ? "edition_iban"
                : "invalidCredentials".equals(message.getType()) ? "edition_bank_credentials" : null;
        if (source != null) {
            findViewById(R.id.error_bank_box).setOnClickListener(v -> {
                Intent intent = new Intent(this, LoyaltyPremiumActivity.class);
                intent.putExtra("loyalty_premium_source", source);
                intent.putExtra("ORIGIN", "Account");
                startActivity(intent);
                // Finishing after starting the edition screen takes this message off the back
                // stack.
                finish();
            });
        }
        findViewById(R.id.error_bank_close).setOnClickListener(v -> finish());
    }
}
