/*
 * Rhino ContextAction, also typed as a CardPayDialog.ScriptTask, whose kind decides how the held
 * target is used inside an entered Context.
 */
package app.live.ui;

import dialogs.CardPayDialog;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.tools.shell.Global;

public final class ScriptContextAction implements CardPayDialog.ScriptTask, ContextAction
{
    public final int kind;
    public final Object target;

    public ScriptContextAction(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object run(Context cx)
    {
        // Kind 1 runs target as a compiled Script against the context's global scope and returns
        // its result; other kinds initialize target as a shell Global and return null. A target of
        // the wrong type throws ClassCastException.
        switch (kind)
        {
            case 1:
                return ((Script) target).exec(cx, ScriptRuntime.getGlobal(cx));
            default:
                ((Global) target).init(cx);
                return null;
        }
    }
}
