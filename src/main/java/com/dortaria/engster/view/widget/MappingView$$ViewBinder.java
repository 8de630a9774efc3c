/*
 * Wires a MappingView to its inflated layout. bind creates an InnerUnbinder, and its constructor
 * looks up the five left and five right buttons in source. It gives each button a debounced click
 * listener that forwards the click to the target's onLeftButtonSelected or onRightButtonSelected.
 * It then fills the target's mLeftButtons and mRightButtons arrays with the same buttons in row
 * order. The unbinder keeps its own reference to every clicked view so that unbind can detach the
 * listeners; unbind nulls the target's arrays, removes each listener and drops the target, so a
 * second call throws.
 */
package com.dortaria.engster.view.widget;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.dortaria.engster.R;

public class MappingView$$ViewBinder<T extends com.dortaria.engster.view.widget.MappingView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a new unbinder holding its own view references; the caller keeps it to undo
    // exactly these bindings later.
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Holds the target and the ten clicked views from construction until unbind.
   */
  protected static class InnerUnbinder<T extends com.dortaria.engster.view.widget.MappingView> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null value is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can clear the click listener set on this button; the other nine
     * view fields serve the same purpose.
     */
    private View leftButton0View;

    private View leftButton1View;

    private View leftButton2View;

    private View leftButton3View;

    private View leftButton4View;

    private View rightButton0View;

    private View rightButton1View;

    private View rightButton2View;

    private View rightButton3View;

    private View rightButton4View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The single local is reused for every lookup; each result is copied into its own field
      // before the next lookup overwrites it.
      View view;
      // findRequiredView throws when the id is absent from source, and the description string
      // names what needed the view in that error.
      view = finder.findRequiredView(source, R.id.left_button_0, "method 'onLeftButtonSelected'");
      leftButton0View = view;
      // The debouncing base class swallows rapid repeat clicks before they reach doClick, so a
      // quick double tap invokes the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view itself is passed on, and MappingView works out its row by matching
          // the view's id.
          target.onLeftButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.left_button_1, "method 'onLeftButtonSelected'");
      leftButton1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLeftButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.left_button_2, "method 'onLeftButtonSelected'");
      leftButton2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLeftButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.left_button_3, "method 'onLeftButtonSelected'");
      leftButton3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLeftButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.left_button_4, "method 'onLeftButtonSelected'");
      leftButton4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLeftButtonSelected(v);
        }
      });
      // The right buttons are wired the same way as the left ones, but they route to
      // onRightButtonSelected.
      view = finder.findRequiredView(source, R.id.right_button_0, "method 'onRightButtonSelected'");
      rightButton0View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRightButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.right_button_1, "method 'onRightButtonSelected'");
      rightButton1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRightButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.right_button_2, "method 'onRightButtonSelected'");
      rightButton2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRightButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.right_button_3, "method 'onRightButtonSelected'");
      rightButton3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRightButtonSelected(v);
        }
      });
      view = finder.findRequiredView(source, R.id.right_button_4, "method 'onRightButtonSelected'");
      rightButton4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRightButtonSelected(v);
        }
      });
      // The five left ids are looked up again, this time cast to Button, so that array index i is
      // the row-i left button; MappingView's populate and getViewRow depend on this order.
      target.mLeftButtons = Utils.arrayOf(
        (Button) finder.findRequiredView(source, R.id.left_button_0, "field 'mLeftButtons'"), 
        (Button) finder.findRequiredView(source, R.id.left_button_1, "field 'mLeftButtons'"), 
        (Button) finder.findRequiredView(source, R.id.left_button_2, "field 'mLeftButtons'"), 
        (Button) finder.findRequiredView(source, R.id.left_button_3, "field 'mLeftButtons'"), 
        (Button) finder.findRequiredView(source, R.id.left_button_4, "field 'mLeftButtons'")
      );
      // The order must match mLeftButtons so that index i on both sides refers to the same row.
      target.mRightButtons = Utils.arrayOf(
        (Button) finder.findRequiredView(source, R.id.right_button_0, "field 'mRightButtons'"), 
        (Button) finder.findRequiredView(source, R.id.right_button_1, "field 'mRightButtons'"), 
        (Button) finder.findRequiredView(source, R.id.right_button_2, "field 'mRightButtons'"), 
        (Button) finder.findRequiredView(source, R.id.right_button_3, "field 'mRightButtons'"), 
        (Button) finder.findRequiredView(source, R.id.right_button_4, "field 'mRightButtons'")
      );
    }

    @Override
    public void unbind() {
      // Guards against a second unbind, after which the target and all view fields are already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the target's references to the buttons; any MappingView method that indexes these
      // arrays needs a new bind before use.
      target.mLeftButtons = null;
      target.mRightButtons = null;

      // Removing each listener stops later clicks from reaching a target that is being released,
      // and nulling the field frees the view reference.
      leftButton0View.setOnClickListener(null);
      leftButton0View = null;

      leftButton1View.setOnClickListener(null);
      leftButton1View = null;

      leftButton2View.setOnClickListener(null);
      leftButton2View = null;

      leftButton3View.setOnClickListener(null);
      leftButton3View = null;

      leftButton4View.setOnClickListener(null);
      leftButton4View = null;

      rightButton0View.setOnClickListener(null);
      rightButton0View = null;

      rightButton1View.setOnClickListener(null);
      rightButton1View = null;

      rightButton2View.setOnClickListener(null);
      rightButton2View = null;

      rightButton3View.setOnClickListener(null);
      rightButton3View = null;

      rightButton4View.setOnClickListener(null);
      rightButton4View = null;


      // Cleared last, so that from here on any further unbind throws the state exception above.
      this.target = null;
    }
  }
}
