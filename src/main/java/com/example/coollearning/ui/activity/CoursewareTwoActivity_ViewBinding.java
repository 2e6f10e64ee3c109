/*
 * Binds the views of CoursewareTwoActivity's layout to the activity's fields and routes their
 * clicks to its single handler, using the ButterKnife runtime helpers. The constructor looks up
 * each view by id under a root view, casts it to the type the field expects, and stores it on the
 * activity. For 23 of those views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, and it keeps each of these views in its own field here. unbind() undoes
 * this in one pass: it nulls every activity field and detaches every stored listener, and it may
 * be called only once per instance.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.view.MyDrawerLayout;
import com.example.coollearning.view.SuperExpandableListView;
import com.example.coollearning.view.SwipeRecyclerView;

/**
 * One instance is bound to one activity instance, and the Unbinder interface lets the activity
 * release the bindings later through unbind().
 */
public class CoursewareTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that the
   * bindings were already cleared.
   */
  private CoursewareTwoActivity target;

  /**
   * Each of these View fields keeps one clickable view so that unbind() can remove its listener.
   * Views bound only as fields are not stored here, because they have no listener to remove.
   */
  private View backView;

  private View text1View;

  private View nume1View;

  private View line2Text1View;

  private View line2Text2View;

  private View line2Text3View;

  private View line2Text4View;

  private View line2Text5View;

  private View line2Text6View;

  private View line2Text7View;

  private View saveView;

  private View qdView;

  private View numeView;

  private View soosuoView;

  private View lastBackView;

  private View nextBackView;

  private View gnUplouaView;

  private View imgGnView;

  private View xuekeView;

  private View nianjiView;

  private View xueduanView;

  private View jiaocaiView;

  private View shangxiaceView;

  /**
   * Uses the window's decor view as the search root, so every id in the content layout can be
   * found. This requires the activity's content view to be set already; otherwise the first
   * required lookup throws.
   */
  public CoursewareTwoActivity_ViewBinding(CoursewareTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Bindings run top to
   * bottom, so an exception stops the constructor partway, with earlier fields already set on the
   * activity and earlier listeners already attached.
   */
  public CoursewareTwoActivity_ViewBinding(final CoursewareTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when R.id.back is absent under source, and the
    // description string names the field and method in that error. Removing or renaming the id in
    // the layout therefore fails at bind time, not at first click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView.class and throws with the field description
    // if the view is of another type, so a layout change of the widget type surfaces here.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on a posted reset. Two taps delivered before that reset, even on different
    // views, run doClick only for the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with itself as the argument, so the activity
        // has to tell the sources apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType performs the lookup and the type check in one call. It is used for
    // views that only need a field, so no local copy is kept.
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nume1, "field 'nume1' and method 'onViewClicked'");
    target.nume1 = Utils.castView(view, R.id.nume1, "field 'nume1'", TextView.class);
    nume1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // The seven line2_text ids are bound the same way, one after another, each as a RadioButton
    // with its own listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.line2_text1, "field 'line2Text1' and method 'onViewClicked'");
    target.line2Text1 = Utils.castView(view, R.id.line2_text1, "field 'line2Text1'", RadioButton.class);
    line2Text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2_text2, "field 'line2Text2' and method 'onViewClicked'");
    target.line2Text2 = Utils.castView(view, R.id.line2_text2, "field 'line2Text2'", RadioButton.class);
    line2Text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2_text3, "field 'line2Text3' and method 'onViewClicked'");
    target.line2Text3 = Utils.castView(view, R.id.line2_text3, "field 'line2Text3'", RadioButton.class);
    line2Text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2_text4, "field 'line2Text4' and method 'onViewClicked'");
    target.line2Text4 = Utils.castView(view, R.id.line2_text4, "field 'line2Text4'", RadioButton.class);
    line2Text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2_text5, "field 'line2Text5' and method 'onViewClicked'");
    target.line2Text5 = Utils.castView(view, R.id.line2_text5, "field 'line2Text5'", RadioButton.class);
    line2Text5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2_text6, "field 'line2Text6' and method 'onViewClicked'");
    target.line2Text6 = Utils.castView(view, R.id.line2_text6, "field 'line2Text6'", RadioButton.class);
    line2Text6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2_text7, "field 'line2Text7' and method 'onViewClicked'");
    target.line2Text7 = Utils.castView(view, R.id.line2_text7, "field 'line2Text7'", RadioButton.class);
    line2Text7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerView1 is checked only as a plain RecyclerView. recyclerView two lines down must be
    // the custom SwipeRecyclerView class or a subclass of it, or the cast check throws.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qd, "field 'qd' and method 'onViewClicked'");
    target.qd = Utils.castView(view, R.id.qd, "field 'qd'", TextView.class);
    qdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nume, "field 'nume' and method 'onViewClicked'");
    target.nume = Utils.castView(view, R.id.nume, "field 'nume'", TextView.class);
    numeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer_layout element in the layout must be declared as MyDrawerLayout, or a subclass of
    // it, for this type check to pass.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.soosuo, "field 'soosuo' and method 'onViewClicked'");
    target.soosuo = Utils.castView(view, R.id.soosuo, "field 'soosuo'", ImageView.class);
    soosuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_back, "field 'lastBack' and method 'onViewClicked'");
    target.lastBack = Utils.castView(view, R.id.last_back, "field 'lastBack'", ImageView.class);
    lastBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_back, "field 'nextBack' and method 'onViewClicked'");
    target.nextBack = Utils.castView(view, R.id.next_back, "field 'nextBack'", ImageView.class);
    nextBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name gnUploua and the id gn_uploua are used exactly as spelled. Renaming either
    // one requires matching changes in the layout, the activity and this class.
    view = Utils.findRequiredView(source, R.id.gn_uploua, "field 'gnUploua' and method 'onViewClicked'");
    target.gnUploua = Utils.castView(view, R.id.gn_uploua, "field 'gnUploua'", ImageView.class);
    gnUplouaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineGn = Utils.findRequiredViewAsType(source, R.id.line_gn, "field 'lineGn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_gn, "field 'imgGn' and method 'onViewClicked'");
    target.imgGn = Utils.castView(view, R.id.img_gn, "field 'imgGn'", ImageView.class);
    imgGnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // expandableListView must be a SuperExpandableListView in the layout; a stock
    // ExpandableListView would fail the type check.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", SuperExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.xueke, "field 'xueke' and method 'onViewClicked'");
    target.xueke = Utils.castView(view, R.id.xueke, "field 'xueke'", TextView.class);
    xuekeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji, "field 'nianji' and method 'onViewClicked'");
    target.nianji = Utils.castView(view, R.id.nianji, "field 'nianji'", TextView.class);
    nianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 is bound as a plain View with no cast, so any widget type carrying this id satisfies
    // the binding.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.xueduan, "field 'xueduan' and method 'onViewClicked'");
    target.xueduan = Utils.castView(view, R.id.xueduan, "field 'xueduan'", TextView.class);
    xueduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler lists for xueduan, nianji, xueke, jiaocai and sxc are bound as fields only, and
    // none of them gets a listener here. Only the TextViews with the matching names forward
    // clicks.
    target.recyclerXueduan = Utils.findRequiredViewAsType(source, R.id.recycler_xueduan, "field 'recyclerXueduan'", RecyclerView.class);
    target.recyclerNianji = Utils.findRequiredViewAsType(source, R.id.recycler_nianji, "field 'recyclerNianji'", RecyclerView.class);
    target.recyclerXueke = Utils.findRequiredViewAsType(source, R.id.recycler_xueke, "field 'recyclerXueke'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jiaocai, "field 'jiaocai' and method 'onViewClicked'");
    target.jiaocai = Utils.castView(view, R.id.jiaocai, "field 'jiaocai'", TextView.class);
    jiaocaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerJiaocai = Utils.findRequiredViewAsType(source, R.id.recycler_jiaocai, "field 'recyclerJiaocai'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shangxiace, "field 'shangxiace' and method 'onViewClicked'");
    target.shangxiace = Utils.castView(view, R.id.shangxiace, "field 'shangxiace'", TextView.class);
    shangxiaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerSxc = Utils.findRequiredViewAsType(source, R.id.recycler_sxc, "field 'recyclerSxc'", RecyclerView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    // This is the last binding, so reaching the end of the constructor means all 42 fields were
    // found and type-checked.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so that the field can be cleared first while the nulling
    // below still reaches the activity.
    CoursewareTwoActivity target = this.target;
    // A second call throws instead of silently doing nothing, so callers must pair each binding
    // with exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 42 view fields on the activity so that it no longer refers to the view hierarchy.
    // Code in the activity that reads these fields after unbind() gets null.
    target.back = null;
    target.text1 = null;
    target.line2 = null;
    target.nume1 = null;
    target.cardView = null;
    target.line2Text1 = null;
    target.line2Text2 = null;
    target.line2Text3 = null;
    target.line2Text4 = null;
    target.line2Text5 = null;
    target.line2Text6 = null;
    target.line2Text7 = null;
    target.recyclerView1 = null;
    target.frameLayout = null;
    target.recyclerView = null;
    target.save = null;
    target.qd = null;
    target.nume = null;
    target.drawerLayout = null;
    target.soosuo = null;
    target.lastBack = null;
    target.nextBack = null;
    target.gnUploua = null;
    target.lineGn = null;
    target.imgGn = null;
    target.expandableListView = null;
    target.xueke = null;
    target.nianji = null;
    target.view1 = null;
    target.title = null;
    target.toolbar = null;
    target.xueduan = null;
    target.recyclerXueduan = null;
    target.recyclerNianji = null;
    target.recyclerXueke = null;
    target.jiaocai = null;
    target.recyclerJiaocai = null;
    target.shangxiace = null;
    target.recyclerSxc = null;
    target.line3 = null;
    target.titlename = null;
    target.left = null;

    // Each listener captured the activity, so removing it breaks the link from the view back to
    // the activity. Nulling the stored view then releases this object's own reference. The calls
    // assume the constructor finished, since every stored view is dereferenced without a null
    // check.
    backView.setOnClickListener(null);
    backView = null;
    text1View.setOnClickListener(null);
    text1View = null;
    nume1View.setOnClickListener(null);
    nume1View = null;
    line2Text1View.setOnClickListener(null);
    line2Text1View = null;
    line2Text2View.setOnClickListener(null);
    line2Text2View = null;
    line2Text3View.setOnClickListener(null);
    line2Text3View = null;
    line2Text4View.setOnClickListener(null);
    line2Text4View = null;
    line2Text5View.setOnClickListener(null);
    line2Text5View = null;
    line2Text6View.setOnClickListener(null);
    line2Text6View = null;
    line2Text7View.setOnClickListener(null);
    line2Text7View = null;
    saveView.setOnClickListener(null);
    saveView = null;
    qdView.setOnClickListener(null);
    qdView = null;
    numeView.setOnClickListener(null);
    numeView = null;
    soosuoView.setOnClickListener(null);
    soosuoView = null;
    lastBackView.setOnClickListener(null);
    lastBackView = null;
    nextBackView.setOnClickListener(null);
    nextBackView = null;
    gnUplouaView.setOnClickListener(null);
    gnUplouaView = null;
    imgGnView.setOnClickListener(null);
    imgGnView = null;
    xuekeView.setOnClickListener(null);
    xuekeView = null;
    nianjiView.setOnClickListener(null);
    nianjiView = null;
    xueduanView.setOnClickListener(null);
    xueduanView = null;
    jiaocaiView.setOnClickListener(null);
    jiaocaiView = null;
    shangxiaceView.setOnClickListener(null);
    // After this last pair, this object holds no views and no target, and any further unbind()
    // call fails at the guard above.
    shangxiaceView = null;
  }
}
