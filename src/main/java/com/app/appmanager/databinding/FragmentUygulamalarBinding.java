/*
 * Binds the fragment_uygulamalar layout, holding final references to a Lottie animation view, an
 * AppCompat SearchView and a RecyclerView. Static factories either inflate
 * R.layout.fragment_uygulamalar or attach to a view already inflated from it. Each short overload
 * passes DataBindingUtil.getDefaultComponent() to its deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind. Because the class is abstract, a concrete subclass
 * fills the three fields through the protected constructor.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.appmanager.R;

public abstract class FragmentUygulamalarBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animTopBtn;

  @NonNull
  public final SearchView appSearch;

  @NonNull
  public final RecyclerView appsRv;

  /**
   * The three views arrive in the order animTopBtn, appSearch, appsRv; _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected FragmentUygulamalarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animTopBtn, SearchView appSearch, RecyclerView appsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animTopBtn = animTopBtn;
    this.appSearch = appSearch;
    this.appsRv = appsRv;
  }

  @NonNull
  public static FragmentUygulamalarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUygulamalarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUygulamalarBinding>inflateInternal(inflater, R.layout.fragment_uygulamalar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUygulamalarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUygulamalarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentUygulamalarBinding>inflateInternal(inflater, R.layout.fragment_uygulamalar, null, false, component);
  }

  public static FragmentUygulamalarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUygulamalarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for R.layout.fragment_uygulamalar.
    return (FragmentUygulamalarBinding)bind(component, view, R.layout.fragment_uygulamalar);
  }
}
