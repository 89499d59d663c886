/*
 * Holds typed references to the views of the fragment_server_home layout and provides the static
 * entry points that inflate or bind it. Every field is a public final view, marked non-null and
 * assigned once in the constructor, so callers reach views through the binding instead of looking
 * them up by id. The class declares no binding variables or setters, so any behavior tied to these
 * views lives outside it. The three plain entry points pass DataBindingUtil's default component to
 * deprecated overloads, which call ViewDataBinding with R.layout.fragment_server_home.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentServerHomeBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order by name, the same order the constructor takes them. Adding
     * a view means adding a field here and a parameter at the matching position.
     */
    @NonNull
    public final com.galrodex.zaldador.widget.aiMate.AiMateFloating aiMateFloating;
    /**
     * Typed as the app's DkBannerViewPager rather than a platform class, so that class's own
     * methods are callable without a cast.
     */
    @NonNull
    public final com.galrodex.zaldador.widget.DkBannerViewPager behindBanner;
    @NonNull
    public final android.widget.FrameLayout behindBannerContainer;
    @NonNull
    public final android.widget.LinearLayout chatroomCl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoleAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWelfareContainer;
    @NonNull
    public final android.widget.FrameLayout flParticipant;
    /**
     * IndicatorView comes from the com.zhpan indicator library, not the platform, and is declared
     * with that concrete type.
     */
    @NonNull
    public final com.zhpan.indicator.IndicatorView indicatorView;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivClickToBind;
    /**
     * ivExpandWelfare, ivExpandWelfareArrow and ivRoleNameArrow are AppCompatImageView, while the
     * other image fields are ImageView. If the view found at binding time is not an instance of
     * the declared class, the cast fails.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivExpandWelfare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivExpandWelfareArrow;
    @NonNull
    public final android.widget.ImageView ivFloating;
    @NonNull
    public final android.widget.ImageView ivRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRoleNameArrow;
    @NonNull
    public final android.widget.ImageView ivStartGame;
    @NonNull
    public final android.widget.ImageView ivSwitchRole;
    @NonNull
    public final android.widget.ImageView ivToTop;
    /**
     * The LinearLayout fields from llBehindDocked to llWelfareRefreshTime share one type, so the
     * compiler cannot catch two of them swapped in the constructor's argument list.
     */
    @NonNull
    public final android.widget.LinearLayout llBehindDocked;
    @NonNull
    public final android.widget.LinearLayout llBehindUndocked;
    @NonNull
    public final android.widget.LinearLayout llBgContainer;
    @NonNull
    public final android.widget.LinearLayout llBgContent;
    @NonNull
    public final android.widget.LinearLayout llBindContainer;
    @NonNull
    public final android.widget.LinearLayout llBindInfo;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llChannel;
    @NonNull
    public final android.widget.LinearLayout llChatingLayout;
    @NonNull
    public final android.widget.LinearLayout llFunction;
    @NonNull
    public final android.widget.LinearLayout llQuickArea;
    @NonNull
    public final android.widget.LinearLayout llStillTitle;
    @NonNull
    public final android.widget.LinearLayout llTopContainer;
    @NonNull
    public final android.widget.LinearLayout llWelfareRefreshTime;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv memberGiftLevel;
    @NonNull
    public final com.galrodex.zaldador.lib_multistatepage.MultiStateContainer mscServerHome;
    @NonNull
    public final com.galrodex.zaldador.widget.marqueeview.MarqueeView mvTop;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvGameInfo;
    /**
     * Declared with the imported CoordinatorLayout type, so coordinator-specific methods need no
     * cast.
     */
    @NonNull
    public final CoordinatorLayout rlRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvChatRoom;
    @NonNull
    public final android.widget.TextView roomMemberCount;
    /**
     * rvWelfare is the app's HorizonScrollRecyclerView subclass, while rlvChatRoom is a plain
     * RecyclerView; code needing the subclass's methods must use rvWelfare.
     */
    @NonNull
    public final com.galrodex.zaldador.widget.recyclerView.HorizonScrollRecyclerView rvWelfare;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView sivCircle;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView sivRoleAvatar;
    @NonNull
    public final com.galrodex.zaldador.widget.HomeTabLayout tabLayout;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv tvCircleBaseMember;
    @NonNull
    public final android.widget.TextView tvDynamicSort;
    @NonNull
    public final android.widget.TextView tvMoreWelfare;
    @NonNull
    public final android.widget.TextView tvRoleArea;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv tvRoleName;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv tvUnbindRole;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv tvWelfareRefreshTime;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv txtChatRoom;
    @NonNull
    public final android.widget.TextView txtGoChat;
    @NonNull
    public final android.widget.TextView txtUnReadTotalNum;
    /**
     * vChatroomLine and viewUnReadTips are plain View, so only base View methods are reachable
     * without a cast.
     */
    @NonNull
    public final View vChatroomLine;
    @NonNull
    public final View viewUnReadTips;
    /**
     * vp2Content and vp2Fun are both ViewPager2. If their constructor arguments were swapped, the
     * code would still compile but each field would point at the other pager.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp2Content;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp2Fun;
    /**
     * Bind multiple Views to this Binding.
     */
    @SuppressWarnings("deprecation")
    public FragmentServerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.galrodex.zaldador.widget.aiMate.AiMateFloating aiMateFloating,
        com.galrodex.zaldador.widget.DkBannerViewPager behindBanner,
        android.widget.FrameLayout behindBannerContainer, android.widget.LinearLayout chatroomCl,
        androidx.constraintlayout.widget.ConstraintLayout clRoleAvatar,
        androidx.constraintlayout.widget.ConstraintLayout clWelfareContainer,
        android.widget.FrameLayout flParticipant,
        com.zhpan.indicator.IndicatorView indicatorView, android.widget.ImageView ivAdd,
        android.widget.ImageView ivClickToBind,
        androidx.appcompat.widget.AppCompatImageView ivExpandWelfare,
        androidx.appcompat.widget.AppCompatImageView ivExpandWelfareArrow,
        android.widget.ImageView ivFloating, android.widget.ImageView ivRefresh,
        androidx.appcompat.widget.AppCompatImageView ivRoleNameArrow,
        android.widget.ImageView ivStartGame, android.widget.ImageView ivSwitchRole,
        android.widget.ImageView ivToTop, android.widget.LinearLayout llBehindDocked,
        android.widget.LinearLayout llBehindUndocked,
        android.widget.LinearLayout llBgContainer, android.widget.LinearLayout llBgContent,
        android.widget.LinearLayout llBindContainer,
        android.widget.LinearLayout llBindInfo, android.widget.LinearLayout llBottom,
        android.widget.LinearLayout llChannel,
        android.widget.LinearLayout llChatingLayout, android.widget.LinearLayout llFunction,
        android.widget.LinearLayout llQuickArea,
        android.widget.LinearLayout llStillTitle, android.widget.LinearLayout llTopContainer,
        android.widget.LinearLayout llWelfareRefreshTime,
        com.galrodex.zaldador.widget.textView.MediumTv memberGiftLevel,
        com.galrodex.zaldador.lib_multistatepage.MultiStateContainer mscServerHome,
        com.galrodex.zaldador.widget.marqueeview.MarqueeView mvTop,
        androidx.core.widget.NestedScrollView nsvGameInfo, CoordinatorLayout rlRoot,
        androidx.recyclerview.widget.RecyclerView rlvChatRoom,
        android.widget.TextView roomMemberCount,
        com.galrodex.zaldador.widget.recyclerView.HorizonScrollRecyclerView rvWelfare,
        com.google.android.material.imageview.ShapeableImageView sivCircle,
        com.google.android.material.imageview.ShapeableImageView sivRoleAvatar,
        com.galrodex.zaldador.widget.HomeTabLayout tabLayout,
        com.galrodex.zaldador.widget.textView.MediumTv tvCircleBaseMember,
        android.widget.TextView tvDynamicSort, android.widget.TextView tvMoreWelfare,
        android.widget.TextView tvRoleArea, com.galrodex.zaldador.widget.textView.MediumTv tvRoleName,
        com.galrodex.zaldador.widget.textView.MediumTv tvUnbindRole,
        com.galrodex.zaldador.widget.textView.MediumTv tvWelfareRefreshTime,
        com.galrodex.zaldador.widget.textView.MediumTv txtChatRoom, android.widget.TextView txtGoChat,
        android.widget.TextView txtUnReadTotalNum,
        View vChatroomLine, View viewUnReadTips,
        androidx.viewpager2.widget.ViewPager2 vp2Content,
        androidx.viewpager2.widget.ViewPager2 vp2Fun) {
        // _localFieldCount reserves that many observable slots in ViewDataBinding; this class does
        // not fix the value, and the caller chooses it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies a parameter into the field of the same name; because the fields are
        // final, these are their only writes.
        this.aiMateFloating = aiMateFloating;
        this.behindBanner = behindBanner;
        this.behindBannerContainer = behindBannerContainer;
        this.chatroomCl = chatroomCl;
        this.clRoleAvatar = clRoleAvatar;
        this.clWelfareContainer = clWelfareContainer;
        this.flParticipant = flParticipant;
        this.indicatorView = indicatorView;
        this.ivAdd = ivAdd;
        this.ivClickToBind = ivClickToBind;
        this.ivExpandWelfare = ivExpandWelfare;
        this.ivExpandWelfareArrow = ivExpandWelfareArrow;
        this.ivFloating = ivFloating;
        this.ivRefresh = ivRefresh;
        this.ivRoleNameArrow = ivRoleNameArrow;
        this.ivStartGame = ivStartGame;
        this.ivSwitchRole = ivSwitchRole;
        this.ivToTop = ivToTop;
        this.llBehindDocked = llBehindDocked;
        this.llBehindUndocked = llBehindUndocked;
        this.llBgContainer = llBgContainer;
        this.llBgContent = llBgContent;
        this.llBindContainer = llBindContainer;
        this.llBindInfo = llBindInfo;
        this.llBottom = llBottom;
        this.llChannel = llChannel;
        this.llChatingLayout = llChatingLayout;
        this.llFunction = llFunction;
        this.llQuickArea = llQuickArea;
        this.llStillTitle = llStillTitle;
        this.llTopContainer = llTopContainer;
        this.llWelfareRefreshTime = llWelfareRefreshTime;
        this.memberGiftLevel = memberGiftLevel;
        this.mscServerHome = mscServerHome;
        this.mvTop = mvTop;
        this.nsvGameInfo = nsvGameInfo;
        this.rlRoot = rlRoot;
        this.rlvChatRoom = rlvChatRoom;
        this.roomMemberCount = roomMemberCount;
        this.rvWelfare = rvWelfare;
        this.sivCircle = sivCircle;
        this.sivRoleAvatar = sivRoleAvatar;
        this.tabLayout = tabLayout;
        this.tvCircleBaseMember = tvCircleBaseMember;
        this.tvDynamicSort = tvDynamicSort;
        this.tvMoreWelfare = tvMoreWelfare;
        this.tvRoleArea = tvRoleArea;
        this.tvRoleName = tvRoleName;
        this.tvUnbindRole = tvUnbindRole;
        this.tvWelfareRefreshTime = tvWelfareRefreshTime;
        this.txtChatRoom = txtChatRoom;
        this.txtGoChat = txtGoChat;
        this.txtUnReadTotalNum = txtUnReadTotalNum;
        this.vChatroomLine = vChatroomLine;
        this.viewUnReadTips = viewUnReadTips;
        this.vp2Content = vp2Content;
        this.vp2Fun = vp2Fun;
    }

    @NonNull
    public static FragmentServerHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
          // Uses the default component; when attachToRoot is true, the inflated view is added to
          // root.
          return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServerHomeBinding inflate(@NonNull LayoutInflater inflater) {
          // No parent is given, so this falls through to the overload that passes a null root and
          // attachToRoot false.
          return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentServerHomeBinding bind(@NonNull View view) {
          // Expects a view already inflated from fragment_server_home.
          return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentServerHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
          // inflateInternal inflates the layout id and returns the binding typed by the explicit
          // type argument.
          return ViewDataBinding.<FragmentServerHomeBinding>inflateInternal(inflater, R.layout.fragment_server_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentServerHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
          // With a null parent and attachToRoot false, layout params on the root element are not
          // resolved against any container.
          return ViewDataBinding.<FragmentServerHomeBinding>inflateInternal(inflater, R.layout.fragment_server_home, null, false, component);
    }

    @Deprecated
    public static FragmentServerHomeBinding bind(@NonNull View view, @Nullable Object component) {
          // bind returns a ViewDataBinding; the cast narrows it to this type.
          return (FragmentServerHomeBinding)bind(component, view, R.layout.fragment_server_home);
    }
}
