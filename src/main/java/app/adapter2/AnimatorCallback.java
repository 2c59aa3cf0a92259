/*
 * Animator listener whose end-of-animation work is chosen by an integer type, with both payload
 * fields untyped and cast per type. For type 0 it tears down a swipe underlay: the helper clears
 * the item view, the decoration removes itself from its RecyclerView, the view holder may be
 * recycled again, and only then does the completion action run. For any other type it recolors a
 * TextView with the theme's content-on-primary color, resolved from a Context. Cancel, repeat and
 * start do nothing for either type.
 */
package app.adapter2;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.tasks.CompletionAction;
import app.theme.ThemeColors;

public final class AnimatorCallback implements Animator.AnimatorListener {
    /**
     * 0 selects the swipe teardown; every other value selects the text recolor.
     */
    public final int type;
    /**
     * A SwipeUnderlayDecoration when type is 0, otherwise the TextView to recolor.
     */
    public final Object context;
    /**
     * A CompletionAction when type is 0, otherwise the Context used to look up theme colors.
     */
    public final Object destination;

    public AnimatorCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.context = obj;
        this.destination = obj2;
    }

    private final void onFadeStart(Animator animator) {
    }

    private final void onFadeEnd(Animator animator) {
    }

    private final void onSlideStart(Animator animator) {
    }

    private final void onSlideEnd(Animator animator) {
    }

    private final void onRevealStart(Animator animator) {
    }

    private final void onRevealEnd(Animator animator) {
    }


    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // The helper comes from a lazy holder, so the first animation end may be what
                // creates it.
                SwipeViewHelper swipeViewHelper = (SwipeViewHelper) ((SwipeUnderlayDecoration) this.context).helperLazy.getValue();
                View view = ((SwipeUnderlayDecoration) this.context).itemView;
                // getClass() serves as a null check: a null helper throws NullPointerException
                // here, before any teardown happens.
                swipeViewHelper.getClass();
                // The steps run in a fixed order, and the completion action runs last, after the
                // decoration is removed and the holder is recyclable again.
                SwipeViewHelper.clearView(view);
                ((SwipeUnderlayDecoration) this.context).recyclerView.removeItemDecoration((SwipeUnderlayDecoration) this.context);

                ((SwipeUnderlayDecoration) this.context).swipeViewHolder.setIsRecyclable(true);
                ((CompletionAction) this.destination).run();
                return;
            default:
                // Any non-zero type: both fields must hold a TextView and a Context, or the casts
                // throw ClassCastException.
                TextView textView = (TextView) this.context;
                Object context = this.destination;
                textView.setTextColor(ThemeColors.defaultFactory.getColors((Context) context).getContentOnPrimary());
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }
}
