package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renbevia.live.LiveAct;
import com.tv.bmzb2.R;

import session.AccountSession;

/**
 * Asks for a card and sends it to the session, which reports the answer through onPay.
 */
public class CardPayDialog extends Dialog {
    private ScriptTask resultListener;

    public CardPayDialog(LiveAct act) {
        super(act);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.card_dialog_title);
        setContentView(R.layout.card_pay_dialog);
        final EditText cardInput = findViewById(R.id.card_input);
        findViewById(R.id.card_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountSession.getInstance().pay(cardInput.getText().toString().trim());
                dismiss();
            }
        });
    }

    /**
     * Only kept: nothing hands the listener a result.
     */
    public void setOnResultListener(ScriptTask listener) {
        this.resultListener = listener;
    }

    public interface ScriptTask {
    }
}
