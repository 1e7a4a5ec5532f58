package com.bytedance.sdk.openadsdk.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeToast;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.core.video.controller.b;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.c;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.cache.k;
import com.bytedance.sdk.openadsdk.audio.d;
import com.bytedance.sdk.openadsdk.audio.e;
import com.bytedance.sdk.openadsdk.audio.h;
import com.bytedance.sdk.openadsdk.h.f;
import com.bytedance.sdk.openadsdk.h.g;
import com.bytedance.sdk.openadsdk.report.a_2;
import com.bytedance.sdk.openadsdk.utils.HomeWatcherReceiver;
import com.bytedance.sdk.openadsdk.utils.af;
import com.bytedance.sdk.openadsdk.utils.ag;
import com.bytedance.sdk.openadsdk.utils.ah;
import com.bytedance.sdk.openadsdk.utils.q;
import com.bytedance.sdk.openadsdk.utils.x;
import com.app.resources.runtime.DownloadHandler;
import com.app.resources.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TTBaseVideoActivity extends Activity implements b, f, HomeWatcherReceiver.a, ah.a {
	public static final String b_3 = x.a(n.a(), StringDecoder.resolve(""));
	public static final String c_3 = x.a(n.a(), StringDecoder.resolve(""));
	public static final String d = ((x.a(n.a(), StringDecoder.resolve("")) + "\n") + x.a(n.a(), StringDecoder.resolve("")));
	public long A;
	public String B;
	public int C;
	public RewardDislikeDialog E;
	public RewardDislikeToast F;
	public c G;
	public DownloadHandler H;
	public w I;
	public w J;
	public HomeWatcherReceiver K;
	public String M;
	public String N;
	public int O;
	public int P;
	public String Q;
	public int S;
	public int V;
	public long aL;
	public ProgressBar aR;
	private com.bytedance.sdk.openadsdk.core.a.e aS;
	private boolean aT;
	public com.bytedance.sdk.openadsdk.core.widget.a ad;
	public IListenerManager af_2;
	public String ag_2;
	public LinearLayout ak;
	public TTRoundRectImageView al;
	public TextView am;
	public TTRatingBar an;
	public TextView ao;
	public TextView ap;
	public g av;
	public boolean aw;
	public boolean ax;
	public TextView ay;
	public View e_3;
	public PlayableLoadingView f;
	public TopProxyLayout g;
	public RelativeLayout h_3;
	public Context i_3;
	public SSWebView j;
	public WeakReference<SSWebView> k;
	public SSWebView l;
	public ImageView m;
	public RelativeLayout n_2;
	public TTRoundRectImageView o;
	public TextView p;
	public TextView q_2;
	public TextView r;
	public FrameLayout s;
	public FrameLayout t_2;
	public FrameLayout u;
	public TTRatingBar v;
	public i w;
	public k x_2;
	public String y;
	public int a_4 = 0;
	public boolean z_2 = true;
	public boolean D = false;
	public final ah L = new ah(Looper.getMainLooper(), this);
	public boolean R = false;
	public int T = 5;
	public int U = 3;
	public final AtomicBoolean W = new AtomicBoolean(false);
	public final AtomicBoolean X = new AtomicBoolean(false);
	public final AtomicBoolean Y = new AtomicBoolean(false);
	public final AtomicBoolean Z = new AtomicBoolean(false);
	public final AtomicBoolean aa = new AtomicBoolean(false);
	public final AtomicBoolean ab = new AtomicBoolean(false);
	public final AtomicBoolean ac = new AtomicBoolean(false);
	public final String ae = Build.MODEL;
	public boolean ah = false;
	public boolean ai = false;
	public int aj = 0;
	public AtomicBoolean aq = new AtomicBoolean(true);
	public boolean ar = false;
	public int as = 0;
	public String at = "";
	public int au = 7;
	public long az = 0L;
	public int aA = 0;
	public long aB = 0L;
	public long aC = 0L;
	public int aD = 0;
	public int aE = 0;
	public AtomicBoolean aF = new AtomicBoolean(false);
	public String aG = StringDecoder.resolve(this instanceof TTRewardVideoActivity ? "" : "");
	public boolean aH = false;
	public boolean aI = true;
	private boolean aU = false;
	public String aJ = StringDecoder.resolve("");
	public String aK = "";
	private boolean aV = false;
	private boolean aW = false;
	private final AtomicBoolean aX = new AtomicBoolean(false);
	private boolean aY = true;
	private AtomicBoolean aZ = new AtomicBoolean(false);
	public View aM = null;
	private View.OnClickListener ba = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			TTBaseVideoActivity.this.a(view);
			TTBaseVideoActivity.this.b(view);
		}
	};
	private boolean bb = false;
	public com.bytedance.sdk.openadsdk.h.a aN = new com.bytedance.sdk.openadsdk.h.a() {
		@Override
		public int a() {
			WebView webView = TTBaseVideoActivity.this.j;
			int height = webView != null ? webView.getMeasuredHeight() : -1;
			String message = StringDecoder.resolve("") + height;
			q.c(StringDecoder.resolve(""), message);
			return height <= 0 ? ag.d(TTBaseVideoActivity.this.i_3) : height;
		}

		@Override
		public int b() {
			WebView webView = TTBaseVideoActivity.this.j;
			int width = webView != null ? webView.getMeasuredWidth() : -1;
			String message = StringDecoder.resolve("") + width;
			q.c(StringDecoder.resolve(""), message);
			return width <= 0 ? ag.c(TTBaseVideoActivity.this.i_3) : width;
		}
	};
	public e aO = new e() {
		@Override
		public void a() {
			TTBaseVideoActivity.this.aa();
		}
	};
	public d aP = new d() {
		@Override
		public void a() {
			if (TTBaseVideoActivity.this.isFinishing())
				return;
			i adInfo = TTBaseVideoActivity.this.w;
			if (adInfo != null && !adInfo.u())
				return;
			adInfo = TTBaseVideoActivity.this.w;
			if (adInfo != null && adInfo.v()) {
				TTBaseVideoActivity.this.L.removeMessages(800);
				TTBaseVideoActivity.this.L.sendMessage(TTBaseVideoActivity.this.c(1));
			}
		}
	};
	public int aQ = -1;

	private int M() {
		Resources localResources = getResources();
		if (localResources != null) {
			return localResources.getDimensionPixelSize(localResources.getIdentifier(
				StringDecoder.resolve(""),
				StringDecoder.resolve(""),
				StringDecoder.resolve("")));
		}
		return 0;
	}

	private int N() {
		Resources localResources = getResources();
		if (localResources != null) {
			return localResources.getDimensionPixelSize(localResources.getIdentifier(
				StringDecoder.resolve(""),
				StringDecoder.resolve(""),
				StringDecoder.resolve("")));
		}
		return 0;
	}

	private String O() {
		String url = n.h().j();
		String msg = StringDecoder.resolve("") + url;
		q.c(StringDecoder.resolve(""), msg);
		if (!TextUtils.isEmpty(url)) {
			i adInfo = this.w;
			if (adInfo != null && adInfo.Q() != null) {
				String ori = StringDecoder.resolve(this.T == 15 ? "" : "");
				String title = this.w.Q().b();
				int score = this.w.Q().d();
				int commentCount = this.w.Q().e();
				String icon = this.w.E() != null ? this.w.E().a() : "";
				String cover = this.w.P();
				String card = this.w.Q().c();
				String apk = this.w.Q().a();
				String link = this.w.Q().b();
				String layout = this.w.M();
				StringBuffer param = new StringBuffer()
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(title))
					.append(StringDecoder.resolve(""))
					.append(score)
					.append(StringDecoder.resolve(""))
					.append(commentCount)
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(icon))
					.append(StringDecoder.resolve(""))
					.append(true)
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(cover))
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(card))
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(apk))
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(link))
					.append(StringDecoder.resolve(""))
					.append(ori)
					.append(StringDecoder.resolve(""))
					.append(URLEncoder.encode(layout));
				url = url + StringDecoder.resolve("") + param.toString();
				String msg2 = StringDecoder.resolve("") + url;
				q.c(StringDecoder.resolve(""), msg2);
			}
		}
		return url;
	}

	private void P() {
		if (this.aZ.getAndSet(true))
			return;
		if (this.j != null && this.l != null) {
			ag.a(this.j, 0);
			ag.a(this.l, 8);
		}
	}

	private void Q() {
		this.ak = (LinearLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.al = (TTRoundRectImageView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.am = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.an = (TTRatingBar) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.ao = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.ap = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		if (this.an != null) {
			this.an.setStarEmptyNum(1);
			this.an.setStarFillNum(4);
			this.an.setStarImageWidth(ag.c(this, 16.0F));
			this.an.setStarImageHeight(ag.c(this, 16.0F));
			this.an.setStarImagePadding(ag.c(this, 4.0F));
			this.an.a();
		}
	}

	private void S() {
		if (this.w == null)
			return;
		int validId = af.d(this.w.S());
		String pkg = af.h(this.w.S());
		com.bytedance.sdk.openadsdk.i.a.b event = com.bytedance.sdk.openadsdk.i.a.b.b()
			.a(this.au)
			.c(String.valueOf(validId))
			.e(pkg);
		event.b(this.as)
			.f(this.at);
		event.g(this.w.S())
			.d(this.w.P());
		a_2.a().f(event);
	}

	private void U() {
		boolean show = this.w.ae();
		this.g.setShowDislike(show);
	}

	private void V() {
		this.g.c();
		ag.a(this.m, 0);
		ag.a(this.n_2, 0);
	}

	private void W() {
		if (!this.w())
			return;
		a info = new a(0, 0, 0, 0);
		info.a(System.currentTimeMillis());
		this.a(info, this.h_3, null, true);
	}

	private boolean X() {
		return (this instanceof TTFullScreenExpressVideoActivity || this instanceof TTRewardExpressVideoActivity) ? this.W.get() : true;
	}

	private void Y() {
		if (this.G == null || this.G.u() == null)
			return;
		this.A = this.G.n();
		if (this.G.u().h() || !this.G.u().l()) {
			this.G.i();
			this.G.l();
			this.bb = true;
		}
	}

	private void Z() {
		if (this.g != null) {
			this.g.setShowSound(false);
		}
	}

	private void a(View clicked) {
		if (clicked == null)
			return;
		String tag;
		if (clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
			tag = "";
		} else if (clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
			tag = "";
		} else if (clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
			tag = "";
		} else if (clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
			tag = "";
		} else {
			JSONObject json;
			if (clicked.getId() == x.e(this, StringDecoder.resolve(""))
				|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
				|| clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
				json = this.y();
				tag = "";
			} else if (clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
				json = this.y();
				tag = "";
			} else if (clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
				json = this.y();
				tag = "";
			} else {
				if (clicked.getId() != x.e(this, StringDecoder.resolve("")))
					return;
				json = this.y();
				tag = "";
			}
			this.a(StringDecoder.resolve(tag), json);
			return;
		}
		this.a(StringDecoder.resolve(tag), (JSONObject) null);
	}

	private void a(a touch, View bottomView, View closeView, boolean isEnd) {
		Map<String, Object> touchInfo = null;
		if (!TextUtils.isEmpty(this.ag_2)) {
			touchInfo = new HashMap<>();
			String params = this.ag_2;
			touchInfo.put(StringDecoder.resolve(""), params);
		}
		String tag = this instanceof TTFullScreenVideoActivity ? StringDecoder.resolve("") : "";
		if (this instanceof TTRewardVideoActivity)
			tag = StringDecoder.resolve("");
		if (touch != null && this.w != null) {
			com.bytedance.sdk.openadsdk.core.d.d trackInfo = this.a(touch.b, touch.c, touch.d, touch.e, touch.f, touch.g,
				bottomView, closeView);
			com.bytedance.sdk.openadsdk.d.e.a(this.i_3, StringDecoder.resolve(""), this.w, trackInfo, tag, isEnd, touchInfo);
		}
	}

	private void a(SSWebView webView) {
		if (webView == null)
			return;
		com.bytedance.sdk.openadsdk.core.widget.webview.a_2.a(this.i_3).a(false).b(false).a(webView);
		webView.getSettings().setUserAgentString(com.bytedance.sdk.openadsdk.utils.n.a(webView, this.P));
		if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(0);
		}
	}

	private void a(String eventTag, String extra) {
		com.bytedance.sdk.openadsdk.d.e.b((Context) this, this.w, eventTag, extra, (JSONObject) null);
	}

	private void a(String eventTag, JSONObject json) {
		if (this instanceof TTFullScreenVideoActivity) {
			com.bytedance.sdk.openadsdk.d.e.a(this.i_3, this.w, StringDecoder.resolve(""), eventTag, (JSONObject) null);
		}
		if (this instanceof TTRewardVideoActivity) {
			com.bytedance.sdk.openadsdk.d.e.a(this.i_3, this.w, StringDecoder.resolve(""), eventTag, json);
		}
	}

	// Reports a completed view once the played share reaches the configured threshold.
	private void aa() {
		int threshold = n.h().q(String.valueOf(this.V)).f;
		boolean reached = true;
		if (i.c(this.w)) {
			double total = this.J();
			double played = this.S;
			if (!((1.0 - played / total) * 100.0 >= threshold)) {
				reached = false;
			}
		} else {
			int duration = n.h().o(String.valueOf(this.V));
			boolean passed = (1.0F - (float) this.aA / duration) * 100.0F >= threshold;
			int mode = n.h().a(String.valueOf(this.V));
			if (mode == 0) {
				if (!passed || !this.I.b()) {
					reached = false;
				}
			} else if (mode == 1) {
				reached = passed;
			} else {
				reached = false;
			}
		}
		if (reached) {
			this.e(10000);
		}
	}

	private void ab() {
		this.F.a(c_3);
	}

	private void ac() {
		this.F.a(d);
	}

	private void b(View clicked) {
		if (!this.w())
			return;
		if (clicked == null)
			return;
		if (clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))
			|| clicked.getId() == x.e(this, StringDecoder.resolve(""))) {
			this.W();
		}
	}

	private Message c(int status) {
		Message message = Message.obtain();
		message.what = 800;
		message.arg1 = status;
		return message;
	}

	private boolean d(String url) {
		if (TextUtils.isEmpty(url))
			return true;
		i adInfo = this.w;
		return adInfo != null && adInfo.t() && url.endsWith(StringDecoder.resolve(""));
	}

	private void f(boolean skip) {
		if (!skip) {
			if (this.al != null) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.al.getLayoutParams();
				params.setMargins(0, (int) ag.a(this, 50.0F), 0, 0);
				this.al.setLayoutParams(params);
			}
			if (this.ap != null) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.ap.getLayoutParams();
				params.setMargins(0, (int) ag.a(this, 35.0F), 0, 0);
				params.width = (int) ag.a(this, 342.0F);
				this.ap.setLayoutParams(params);
			}
		}
	}

	private String g(boolean downloading) {
		if (this.w == null)
			return null;
		return StringDecoder.resolve(this.w.D() != 4 ? "" : "");
	}

	public String A() {
		String locale = af.j(this);
		if (locale == null)
			locale = "";
		boolean chineseDefault = true;
		boolean english;
		try {
			chineseDefault = locale.equals(Locale.CHINESE.getLanguage()) || locale.equals(Locale.CHINA.getLanguage()) || locale.equals(Locale.TRADITIONAL_CHINESE.getLanguage());
			english = locale.equals(Locale.ENGLISH.getLanguage());
		} catch (Throwable t) {
			english = false;
		}
		String name = StringDecoder.resolve("");
		if (this.w == null)
			return name;
		if (TextUtils.isEmpty(this.w.O())) {
			if (this.w.D() != 4) {
				name = StringDecoder.resolve("");
			}
		} else {
			name = this.w.O();
			if (name != null && af.j(name) && name.length() > 2) {
				if (!chineseDefault) {
					if (english)
						name = this.g(false);
				} else {
					name = this.g(true);
				}
			} else if (name != null && !af.j(name) && name.length() > 7) {
				if (!chineseDefault) {
					if (english)
						name = this.g(false);
				} else {
					name = this.g(true);
				}
			}
		}
		if (english && !af.j(name)) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.r.getLayoutParams();
			params.bottomMargin = ag.c(this, 4.0F);
			this.r.setLayoutParams(params);
		}
		return name;
	}

	public void B() {
		if (this.ai) {
			int starColor = Color.parseColor(StringDecoder.resolve(""));
			int corner = ag.c(this, 17.0F);
			int bgColor = Color.parseColor(StringDecoder.resolve(""));
			int strokeWidth = ag.c(this, 3.0F);
			com.bytedance.sdk.openadsdk.core.widget.c.a starShape = new com.bytedance.sdk.openadsdk.core.widget.c.a()
				.a(starColor)
				.b(bgColor)
				.a(new int[]{starColor})
				.c(corner)
				.d(0)
				.e(strokeWidth);
			com.bytedance.sdk.openadsdk.core.widget.c.a((LinearLayout) this.findViewById(x.e(this, StringDecoder.resolve(""))), starShape);
		}
	}

	public void C() {
		if (this.E == null) {
			this.E = new RewardDislikeDialog(this, this.w);
			this.E.setCallback(new RewardDislikeDialog.a() {
				@Override
				public void a(int which, FilterWord word) {
					if (!TTBaseVideoActivity.this.ab.get() && word != null && !word.hasSecondOptions()) {
						TTBaseVideoActivity.this.ab.set(true);
						TTBaseVideoActivity.this.ac();
					}
				}

				@Override
				public void a(View view) {
					TTBaseVideoActivity.this.aa.set(true);
					if (TTBaseVideoActivity.this.t())
						TTBaseVideoActivity.this.G.i();
				}

				@Override
				public void b(View view) {
					TTBaseVideoActivity.this.aa.set(false);
					if (TTBaseVideoActivity.this.u())
						TTBaseVideoActivity.this.G.k();
				}

				@Override
				public void c(View view) {
				}
			});
			FrameLayout root = (FrameLayout) this.findViewById(android.R.id.content);
			root.addView(this.E);
		}
		if (this.F == null) {
			this.F = new RewardDislikeToast(this);
			FrameLayout root = (FrameLayout) this.findViewById(android.R.id.content);
			root.addView(this.F);
		}
	}

	public void D() {
		boolean ended = this.X.getAndSet(false);
		if (ended)
			return;
		if (this.G != null) {
			if (this.G.u() != null) {
				com.bytedance.sdk.openadsdk.core.video.d.d player = this.G.u();
				if (player.i() || player.j()) {
					((com.bytedance.sdk.openadsdk.core.video.c.a) this.G).y();
					this.a(this.A, true);
				}
			} else if (this.bb) {
				((com.bytedance.sdk.openadsdk.core.video.c.a) this.G).y();
				this.a(this.A, true);
				this.bb = false;
			}
		}
	}

	public void E() {
		if (this.L != null) {
			this.L.removeMessages(700);
			this.L.removeMessages(900);
			this.L.removeMessages(950);
			this.L.removeMessages(600);
		}
	}

	public void F() {
		if (this.L != null) {
			Message msg = Message.obtain();
			msg.what = this.aD == this.aE ? 900 : 950;
			msg.arg1 = this.aA;
			msg.arg2 = this.aE;
			this.L.sendMessageDelayed(msg, 1000L);
		}
	}

	public void G() {
		this.aa.set(false);
		this.ab.set(false);
		if (this.g != null) {
			this.g.setShowSkip(false);
			this.g.setShowCountDown(false);
			this.U();
			this.g.setShowSound(i.a(this.w));
			if ((this instanceof TTFullScreenExpressVideoActivity || this instanceof TTRewardExpressVideoActivity) && i.a(this.w)) {
				this.g.setShowSound(true);
				this.g.setShowSkip(true);
			}
		}
		this.b();
		if (this.F != null) {
			this.F.a();
		}
		boolean ended = this.W.getAndSet(true);
		if (ended)
			return;
		this.Z.set(true);
		if (!i.a(this.w, this.aq.get(), this.ar) && this.w != null && !this.w.w()) {
			ag.a(this.j, 8);
			ag.a(this.ak, 0);
			this.V();
			this.Z();
			this.S();
			if (this instanceof TTFullScreenVideoActivity && this.G != null && this.t() && this.Z.get()) {
				this.G.j();
				this.G.m();
			}
			return;
		}
		if (Build.VERSION.SDK_INT >= 11) {
			ag.a(this.j, 0.0F);
			ag.a(this.m, 0.0F);
			ag.a(this.n_2, 0.0F);
		}
		ag.a(this.j, 0);
		if (this.w != null && this.w.w()) {
			int delay = n.h().p(String.valueOf(this.V));
			if (delay == -1) {
				this.V();
			} else if (delay >= 0) {
				this.L.sendEmptyMessageDelayed(600, delay);
			}
		} else if (this.w != null && !this.w.w()) {
			int delay = n.h().m(String.valueOf(this.V));
			if (delay == -1) {
				this.V();
			} else if (delay >= 0) {
				this.L.sendEmptyMessageDelayed(600, delay);
			}
		}
		this.L.sendEmptyMessageDelayed(500, 100L);
		this.a(this.R, true);
		if (this.I != null) {
			this.I.b(true);
			this.b(true);
		}
		this.o();
	}

	@Override
	public void H() {
		this.aH = true;
	}

	@Override
	public void I() {
		this.aH = true;
	}

	public double J() {
		return (this.w == null || this.w.B() == null) ? 0.0D : this.w.B().e();
	}

	public void K() {
		if (this.isFinishing())
			return;
		if (this.ab.get()) {
			this.ab();
			return;
		}
		if (this.E == null)
			this.C();
		this.E.a();
	}

	public void L() {
		if (this.L != null) {
			this.L.removeMessages(400);
		}
	}

	public float a(Activity activity) {
		return ag.b(activity, ag.g(activity));
	}

	public IListenerManager a(int listenerId) {
		if (this.af_2 == null) {
			this.af_2 = IListenerManager.Stub.asInterface(com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(n.a()).a(listenerId));
		}
		return this.af_2;
	}

	public com.bytedance.sdk.openadsdk.core.d.d a(int downX, int downY, int upX, int upY, long downTime, long upTime, View bottomView, View topView) {
		return new com.bytedance.sdk.openadsdk.core.d.d.a()
			.d(downX)
			.c(downY)
			.b(upX)
			.a(upY)
			.b(downTime)
			.a(upTime)
			.b(ag.a(bottomView))
			.a(ag.a(topView))
			.c(ag.c(bottomView))
			.d(ag.c(topView))
			.e(1)
			.f(-1)
			.g(0)
			.a();
	}

	public void a() {
		if ((i.b(this.w) || i.c(this.w)) && (this.aQ == 0)) {
			this.R = true;
			this.a(true);
		}
	}

	public void a(int width, int height) {
		try {
			JSONObject json = new JSONObject();
			json.put(StringDecoder.resolve(""), width);
			json.put(StringDecoder.resolve(""), height);
			this.I.a(StringDecoder.resolve(""), json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void a(Context context) {
		try {
			this.K = new HomeWatcherReceiver();
			this.K.a(this);
			context.registerReceiver(this.K, new IntentFilter(StringDecoder.resolve("")));
		} catch (Throwable t) {
		}
	}

	@Override
	public void a(Message msg) {
		if (msg.what == 500) {
			if (!i.a(this.w)) {
				this.Z();
			}
			WebView webView = this.k.get();
			if (webView != null) {
				webView.onResume();
				webView.resumeTimers();
			}
			if (this.g != null) {
				this.g.setShowCountDown(false);
			}
			if (this.j != null) {
				ag.a(this.j, 1.0F);
				ag.a(this.m, 1.0F);
				ag.a(this.n_2, 1.0F);
			}
			if (this instanceof TTFullScreenVideoActivity && this.G != null && this.t() && this.Z.get()) {
				this.G.j();
				this.G.m();
			}
		} else if (msg.what == 600) {
			this.V();
		} else if (msg.what == 700) {
			if (this.w.f() != 1)
				return;
			int remain = msg.arg1;
			if (remain > 0) {
				if (this.g != null) {
					this.g.setShowCountDown(true);
					this.g.a(String.valueOf(remain), null);
				}
				Message count = Message.obtain();
				count.what = 700;
				count.arg1 = remain - 1;
				this.aB -= 1L;
				this.L.sendMessageDelayed(count, 1000L);
				this.aA = remain - 1;
				if (remain == 1) {
					this.L.sendEmptyMessageDelayed(600, 1000L);
				}
			} else {
				if (this.g != null) {
					this.g.setShowCountDown(false);
				}
				if (this instanceof TTRewardVideoActivity) {
					this.e(10001);
				} else {
					this.e(10002);
				}
			}
			if (!(this instanceof TTRewardVideoActivity))
				return;
			this.aa();
		} else if (msg.what == 300) {
			this.s();
			if (msg.arg1 == 1) {
				this.e(10000);
			}
		} else if (msg.what == 800) {
			Map<String, Object> extraParams = new HashMap<String, Object>();
			Integer status = msg.arg1;
			extraParams.put(StringDecoder.resolve(""), status);
			if (this.w.B() != null) {
				String url = this.w.B().i();
				extraParams.put(StringDecoder.resolve(""), url);
			}
			com.bytedance.sdk.openadsdk.d.e.g(this, this.w, this.aG, StringDecoder.resolve(""), extraParams);
			this.L.removeMessages(800);
			if (this.f != null) {
				this.f.a();
			}
		} else if (msg.what == 900) {
			if (this.w.f() != 1)
				return;
			int remain = msg.arg1;
			if (remain > 0) {
				if (this.g != null) {
					this.g.setShowSkip(true);
					this.g.a(String.valueOf(remain), null);
				}
				Message count = Message.obtain();
				count.what = 900;
				count.arg1 = remain - 1;
				this.aB -= 1L;
				this.L.sendMessageDelayed(count, 1000L);
				this.aA = remain - 1;
				if (remain == 1) {
					this.L.sendEmptyMessageDelayed(600, 1000L);
				}
			} else {
				if (this.g != null) {
					this.g.setShowSkip(false);
				}
				if (this instanceof TTRewardVideoActivity) {
					this.e(10001);
				} else {
					this.e(10002);
				}
			}
			if (!(this instanceof TTRewardVideoActivity))
				return;
			this.aa();
		} else if (msg.what == 950) {
			if (this.w.f() != 1)
				return;
			int remain = msg.arg1;
			int skipCountdown = msg.arg2;
			if (remain > 0) {
				if (remain == 1) {
					this.L.sendEmptyMessageDelayed(600, 1000L);
				}
				int elapsed = this.aD - remain;
				int next;
				if (elapsed < skipCountdown) {
					int skipRemain = skipCountdown - elapsed;
					if (this.g != null) {
						this.g.setShowSkip(true);
						this.g.a(String.valueOf(remain), String.format(x.a(this.i_3, StringDecoder.resolve("")), skipRemain));
					}
					Message count = Message.obtain();
					count.what = 950;
					next = remain - 1;
					count.arg1 = next;
					count.arg2 = skipCountdown;
					this.aB -= 1L;
					this.L.sendMessageDelayed(count, 1000L);
				} else {
					if (this.g != null) {
						this.g.setShowSkip(true);
						this.g.a(String.valueOf(remain), x.a(this.i_3, b_3));
						this.g.setSkipEnable(true);
					}
					Message count = Message.obtain();
					count.what = 950;
					next = remain - 1;
					count.arg1 = next;
					this.aB -= 1L;
					this.L.sendMessageDelayed(count, 1000L);
				}
				this.aA = next;
			} else {
				if (this.g != null) {
					this.g.setShowSkip(false);
					this.g.a(String.valueOf(remain), null);
				}
				if (this instanceof TTRewardVideoActivity) {
					this.e(10001);
				} else {
					this.e(10002);
				}
			}
			if (!(this instanceof TTRewardVideoActivity))
				return;
			this.aa();
		} else if (msg.what == 400) {
			if (this.G != null) {
				this.G.m();
			}
			this.s();
		}
	}

	public void a(String js) {
		if (this.j == null)
			return;
		this.x_2 = new k(this, this.w, this.j).a(true);
		if (this.w != null && this.w.t()) {
			this.j.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (v.getVisibility() == 0 && Float.valueOf(v.getAlpha()).intValue() == 1 && !TTBaseVideoActivity.this.aW) {
						try {
							JSONObject extra = new JSONObject();
							extra.put(StringDecoder.resolve(""), event.getX());
							extra.put(StringDecoder.resolve(""), event.getY());
							extra.put(StringDecoder.resolve(""), v.getWidth());
							extra.put(StringDecoder.resolve(""), v.getHeight());
							extra.put(StringDecoder.resolve(""), System.currentTimeMillis());
							JSONObject jsonObject = new JSONObject();
							jsonObject.put(StringDecoder.resolve(""), extra.toString());
							TTBaseVideoActivity.this.a(jsonObject);
							TTBaseVideoActivity.this.aW = true;
							return false;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					return false;
				}
			});
		}
		this.x_2.a(g() ? StringDecoder.resolve("") : js);
		this.j.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.webview.c(this.i_3, this.I, this.M, this.x_2) {
			@Override
			public void onPageFinished(WebView webView, String url) {
				TTBaseVideoActivity.this.aK = url;
				super.onPageFinished(webView, url);
				try {
					if (TTBaseVideoActivity.this.w.x() && !TTBaseVideoActivity.this.isFinishing() && TTBaseVideoActivity.this.w.u() && !TTBaseVideoActivity.this.w.v()) {
						TTBaseVideoActivity.this.L.sendMessageDelayed(TTBaseVideoActivity.this.c(0), 1000L);
					}
				} catch (Throwable t) {
				}
				try {
					if (TTBaseVideoActivity.this.aq.get() && TTBaseVideoActivity.this.w.f() == 1 && TTBaseVideoActivity.this.w.w()) {
						TTBaseVideoActivity.this.P();
						TTBaseVideoActivity.this.b(true);
						w bridge = b;
						if (bridge != null) {
							bridge.b(true);
						}
						TTBaseVideoActivity.this.a(TTBaseVideoActivity.this.aG, StringDecoder.resolve(""));
					}
				} catch (Throwable t) {
				}
			}

			@Override
			public void onPageStarted(WebView webView, String url, Bitmap favicon) {
				TTBaseVideoActivity.this.aK = url;
				super.onPageStarted(webView, url, favicon);
				if (!TTBaseVideoActivity.this.aV && TTBaseVideoActivity.this.w != null && TTBaseVideoActivity.this.w.w() && TTBaseVideoActivity.this.w.f() == 1) {
					TTBaseVideoActivity.this.aV = true;
					boolean rewarded = TTBaseVideoActivity.this instanceof TTRewardVideoActivity;
					TTBaseVideoActivity.this.aD = n.h().o(String.valueOf(TTBaseVideoActivity.this.V));
					TTBaseVideoActivity.this.aE = n.h().a(String.valueOf(TTBaseVideoActivity.this.V), rewarded);
					TTBaseVideoActivity.this.aB = TTBaseVideoActivity.this.aD;
					TTBaseVideoActivity.this.aC = TTBaseVideoActivity.this.aB;
					TTBaseVideoActivity.this.L.sendEmptyMessageDelayed(600, TTBaseVideoActivity.this.aD * 1000);
					Message count = Message.obtain();
					count.what = TTBaseVideoActivity.this.aD == TTBaseVideoActivity.this.aE ? 900 : 950;
					count.arg1 = TTBaseVideoActivity.this.aD;
					count.arg2 = TTBaseVideoActivity.this.aE;
					TTBaseVideoActivity.this.L.sendMessage(count);
					TTBaseVideoActivity.this.az = System.currentTimeMillis();
					Map<String, Object> extraParams = null;
					if (!TextUtils.isEmpty(TTBaseVideoActivity.this.ag_2)) {
						extraParams = new HashMap<String, Object>();
						String extra = TTBaseVideoActivity.this.ag_2;
						extraParams.put(StringDecoder.resolve(""), extra);
					}
					String eventTag = StringDecoder.resolve(rewarded ? "" : "");
					com.bytedance.sdk.openadsdk.d.e.a(c, TTBaseVideoActivity.this.w, eventTag, extraParams);
					TTBaseVideoActivity.this.R();
					TTBaseVideoActivity.this.aF.set(true);
				}
			}

			@Override
			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				String err = StringDecoder.resolve("") + description + StringDecoder.resolve("") + failingUrl;
				Log.i(StringDecoder.resolve(""), err);
				if (TTBaseVideoActivity.this.d(failingUrl))
					return;
				TTBaseVideoActivity.this.aq.set(false);
				TTBaseVideoActivity.this.as = errorCode;
				TTBaseVideoActivity.this.at = description;
				super.onReceivedError(webView, errorCode, description, failingUrl);
			}

			@Override
			@TargetApi(23)
			public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
				if (error != null && request != null && request.getUrl() != null) {
					String err = StringDecoder.resolve("") + error.getDescription() + StringDecoder.resolve("") + request.getUrl().toString();
					Log.i(StringDecoder.resolve(""), err);
				}
				if (request != null && request.getUrl() != null && TTBaseVideoActivity.this.d(request.getUrl().toString()))
					return;
				TTBaseVideoActivity.this.aq.set(false);
				if (error != null && error.getDescription() != null) {
					TTBaseVideoActivity.this.as = error.getErrorCode();
					TTBaseVideoActivity.this.at = error.getDescription().toString();
				}
				super.onReceivedError(webView, request, error);
			}

			@Override
			@TargetApi(21)
			public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse err) {
				if (request != null && request.getUrl() != null) {
					String msg = StringDecoder.resolve("") + request.getUrl().toString();
					Log.i(StringDecoder.resolve(""), msg);
				}
				if (request != null && request.getUrl() != null) {
					String url = request.getUrl().toString();
					if (TTBaseVideoActivity.this.d(url))
						return;
					if (TTBaseVideoActivity.this.Q.equals(url)) {
						TTBaseVideoActivity.this.aq.set(false);
						if (err != null) {
							TTBaseVideoActivity.this.as = err.getStatusCode();
							TTBaseVideoActivity.this.at = StringDecoder.resolve("");
						}
					}
				}
				super.onReceivedHttpError(webView, request, err);
			}

			@Override
			@TargetApi(21)
			public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
				try {
					return this.shouldInterceptRequest(webView, request.getUrl().toString());
				} catch (Throwable t) {
					q.c(StringDecoder.resolve(""), StringDecoder.resolve(""), t);
					return super.shouldInterceptRequest(webView, request);
				}
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
				if (TTBaseVideoActivity.this.w.w()) {
					String videoUrl = TTBaseVideoActivity.this.w.B().i();
					String cacheDir = TTBaseVideoActivity.this.w.B().j();
					return com.bytedance.sdk.openadsdk.core.video.b.a.a().a(cacheDir, videoUrl, url);
				}
				return super.shouldInterceptRequest(webView, url);
			}
		});
		this.a(this.j);
		if (this.w != null && this.w.f() == 1 && this.w.w()) {
			this.a(this.l);
			this.f();
		}
		if (Build.VERSION.SDK_INT >= 19) {
			WebView.setWebContentsDebuggingEnabled(this.aw);
			if (this.aw) {
				this.j.getSettings().setDomStorageEnabled(true);
			}
		}
		this.h();
		if (StringDecoder.resolve("").equals(js) || StringDecoder.resolve("").equals(js)) {
			this.j.setLayerType(1, null);
			this.j.setBackgroundColor(-1);
		}
		this.j.getSettings().setDisplayZoomControls(false);
		this.j.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.webview.b(this.I, this.x_2) {
			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				super.onProgressChanged(webView, newProgress);
				try {
					if (TTBaseVideoActivity.this.w.x() && TTBaseVideoActivity.this.w.u() && !TTBaseVideoActivity.this.isFinishing() && TTBaseVideoActivity.this.f != null) {
						TTBaseVideoActivity.this.f.setProgress(newProgress);
					}
				} catch (Throwable t) {
				}
			}
		});
		this.j.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				if (TTBaseVideoActivity.this.H != null) {
					TTBaseVideoActivity.this.H.startDownload();
				}
				TTBaseVideoActivity.this.T();
			}
		});
	}

	public void a(String eventTag, String label, Map<String, Object> params) {
		if (this.G != null) {
			Map call = af.a(this.w, this.G.o(), this.G.u());
			if (params != null) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					call.put(entry.getKey(), entry.getValue());
				}
			}
			com.bytedance.sdk.openadsdk.d.e.a(this.i_3, this.w, eventTag, label, this.G.p(), this.G.r(), call);
			String msg = StringDecoder.resolve("") + eventTag + StringDecoder.resolve("") + this.G.p() + StringDecoder.resolve("") + this.G.r();
			q.b(StringDecoder.resolve(""), msg);
		}
	}

	public void a(String eventTag, Map<String, Object> params) {
		if (this.G != null) {
			Map call = af.a(this.w, this.G.o(), this.G.u());
			if (params != null) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					call.put(entry.getKey(), entry.getValue());
				}
			}
			Integer finished = af.a(this.G, this.D);
			call.put(StringDecoder.resolve(""), finished);
			com.bytedance.sdk.openadsdk.d.e.a(this.i_3, this.w, eventTag, StringDecoder.resolve(""),
				this.G.p(), this.G.r(), call);
		}
	}

	public abstract void a(JSONObject data);

	public abstract void R();

	public abstract void T();

	public abstract boolean a(long position, boolean resume);

	public abstract void e(int code);

	public abstract void a(View view, int downX, int downY, int upX, int upY);

	public void a(boolean mute) {
		if (this.g != null) {
			this.g.setSoundMute(mute);
		}
	}

	public void a(boolean visible, boolean reverse) {
		try {
			JSONObject json = new JSONObject();
			json.put(StringDecoder.resolve(""), visible);
			json.put(StringDecoder.resolve(""), reverse);
			this.I.a(StringDecoder.resolve(""), json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public float[] a(boolean isPortrait, Activity activity, int offset) {
		float widthDp = this.a(activity);
		float heightDp = this.b(activity);
		boolean screenOrientation = widthDp > heightDp;
		// Swap the two sizes when the screen does not match the requested orientation.
		if (isPortrait != screenOrientation) {
			float temp = widthDp + heightDp;
			heightDp = temp - heightDp;
			widthDp = temp - heightDp;
		}
		if (isPortrait) {
			widthDp -= offset;
		} else {
			heightDp -= offset;
		}
		return new float[]{heightDp, widthDp};
	}

	public float b(Activity activity) {
		return ag.b(activity, ag.h(activity));
	}

	public void b() {
		if (i.c(this.w) && this.R) {
			this.a(true);
			this.av.a(true);
		}
	}

	@Override
	public void b(int volume) {
		int previous = this.aQ;
		if (volume > 0) {
			if (previous <= 0) {
				q.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
				this.c(false);
			}
		} else if (previous > 0) {
			q.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
			this.c(true);
		}
		this.aQ = volume;
		if (i.c(this.w) && !this.W.get())
			return;
		if (i.b(this.w) || i.c(this.w)) {
			if (this.av.c()) {
				String msg = StringDecoder.resolve("") + this.R + StringDecoder.resolve("") + this.aQ
					+ StringDecoder.resolve("") + this.av.b();
				q.b(StringDecoder.resolve(""), msg);
				if (this.aQ == 0) {
					this.a(true);
					if (this.G != null) {
						this.G.c(true);
					}
					return;
				}
				this.a(false);
				if (this.G != null) {
					this.G.c(false);
				}
			} else {
				this.av.b(-1);
				String msg = StringDecoder.resolve("") + this.R + StringDecoder.resolve("") + this.aQ
					+ StringDecoder.resolve("") + this.av.b();
				q.b(StringDecoder.resolve(""), msg);
				if (!this.aU)
					return;
				if (this.aQ == 0) {
					this.R = true;
					this.a(true);
					if (this.G != null) {
						this.G.c(true);
					}
					return;
				}
				this.R = false;
				this.a(false);
				if (this.G != null) {
					this.G.c(false);
				}
			}
		}
	}

	public void b(Context context) {
		try {
			this.K.a(null);
			context.unregisterReceiver(this.K);
		} catch (Throwable t) {
		}
	}

	public void b(String label) {
		if (this.w.f() == 1 && this.w.w())
			return;
		boolean handled = this.a(this.A, false);
		this.X.set(true);
		if (!handled) {
			this.s();
			Map<String, Object> data = new HashMap<>();
			Integer value = 1;
			data.put(StringDecoder.resolve(""), value);
			this.a(label, data);
		}
	}

	public void b(boolean hasFocus) {
		try {
			JSONObject json = new JSONObject();
			json.put(StringDecoder.resolve(""), hasFocus ? 1 : 0);
			this.I.a(StringDecoder.resolve(""), json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void c() {
		if (this.T == 15) {
			this.setRequestedOrientation(1);
			if (this.p != null) {
				this.p.setMaxWidth((int) ag.a(this, 153.0F));
			}
		} else {
			this.setRequestedOrientation(0);
			if (this.p != null) {
				this.p.setMaxWidth((int) ag.a(this, 404.0F));
			}
			this.f(false);
			if (this.n_2 != null) {
				ViewGroup.LayoutParams layout = this.n_2.getLayoutParams();
				if (layout instanceof ViewGroup.MarginLayoutParams) {
					int statusBar = this.M();
					int navBar = this.N();
					if (statusBar > 0) {
						ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layout;
						if (statusBar > margin.topMargin) {
							margin.topMargin = statusBar;
							if (this.g != null && this.g.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
								((ViewGroup.MarginLayoutParams) this.g.getLayoutParams())
									.topMargin = statusBar - ag.c(this, 20.0F);
							}
						}
					}
					if (navBar > 0) {
						ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layout;
						if (navBar > margin.rightMargin) {
							margin.rightMargin = navBar;
						}
					}
				}
			}
		}
		if (this instanceof TTFullScreenVideoActivity) {
			ag.a(this.h_3, 0);
		}
	}

	public void c(String label) {
		if (!this.aH)
			return;
		String tag = StringDecoder.resolve(this instanceof TTRewardVideoActivity ? "" : "");
		Map<String, Object> extra = new HashMap<>();
		Long duration = System.currentTimeMillis() - this.az;
		extra.put(StringDecoder.resolve(""), duration);
		com.bytedance.sdk.openadsdk.d.e.e(this, this.w, tag, label, extra);
		if (StringDecoder.resolve("").equals(label)) {
			this.aH = false;
		}
	}

	public void c(boolean isBackground) {
		try {
			JSONObject json = new JSONObject();
			json.put(StringDecoder.resolve(""), isBackground);
			this.I.a(StringDecoder.resolve(""), json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void d() {
		this.U = this.w.p();
		if (this.U == -200) {
			this.U = n.h().l("" + this.V);
		}
		if (this.U == -1 && this.z_2) {
			ag.a(this.h_3, 0);
		}
	}

	public void d(boolean visible) {
		if (this.aR == null) {
			this.aR = new ProgressBar(this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(120, 120);
			params.gravity = 17;
			this.aR.setLayoutParams(params);
			Drawable drawable = this.getResources().getDrawable(x.d(this, StringDecoder.resolve("")));
			this.aR.setIndeterminateDrawable(drawable);
			this.s.addView(this.aR);
		}
		this.aR.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void e() {
		this.f = (PlayableLoadingView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.g = (TopProxyLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		if (this.g != null) {
			this.g.a(this instanceof TTRewardVideoActivity, this.w);
		}
		this.e_3 = this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.l = (SSWebView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.j = (SSWebView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.k = new WeakReference<>(this.j);
		this.n_2 = (RelativeLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.m = (ImageView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.ay = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.s = (FrameLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.t_2 = (FrameLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.u = (FrameLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.ak = (LinearLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.r = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.h_3 = (RelativeLayout) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.o = (TTRoundRectImageView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.p = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.q_2 = (TextView) this.findViewById(x.e(this, StringDecoder.resolve("")));
		this.v = (TTRatingBar) this.findViewById(x.e(this, StringDecoder.resolve("")));
		if (this.v != null) {
			this.v.setStarEmptyNum(1);
			this.v.setStarFillNum(4);
			this.v.setStarImageWidth(ag.c(this, 15.0F));
			this.v.setStarImageHeight(ag.c(this, 14.0F));
			this.v.setStarImagePadding(ag.c(this, 4.0F));
			this.v.a();
		}
		if (this.w != null && this.w.w()) {
			this.j.setBackgroundColor(-16777216);
			this.l.setBackgroundColor(-16777216);
			if (this.w.f() == 1) {
				ag.a(this.s, 8);
				ag.a(this.t_2, 8);
				ag.a(this.u, 8);
				ag.a(this.h_3, 8);
				ag.a(this.p, 8);
				ag.a(this.o, 8);
				ag.a(this.q_2, 8);
				ag.a(this.v, 8);
				ag.a(this.m, 8);
				ag.a(this.n_2, 8);
				ag.a(this.j, 4);
				ag.a(this.l, 0);
				ag.a(this.r, 8);
				ag.a(this.ay, 8);
			}
			if (this.g != null) {
				this.g.setShowSound(true);
			}
		}
		if (this.j != null) {
			this.j.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					@RequiresApi(api = 16)
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT >= 16) {
							TTBaseVideoActivity.this.j.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						} else {
							TTBaseVideoActivity.this.j.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
						int width = TTBaseVideoActivity.this.j.getMeasuredWidth();
						int height = TTBaseVideoActivity.this.j.getMeasuredHeight();
						if (TTBaseVideoActivity.this.j.getVisibility() == 0) {
							TTBaseVideoActivity.this.a(width, height);
						}
					}
				});
		}
		this.Q();
		if (!this.z_2) {
			ag.a(this.h_3, 4);
		}
		try {
			if (this.ah && this.w != null && this.w.T() == 5) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.r.getLayoutParams();
				params.height = (int) ag.a(this, 55.0F);
				params.topMargin = (int) ag.a(this, 20.0F);
				this.r.setLayoutParams(params);
				params = (RelativeLayout.LayoutParams) this.h_3.getLayoutParams();
				params.bottomMargin = (int) ag.a(this, 12.0F);
				this.h_3.setLayoutParams(params);
			}
		} catch (Throwable t) {
		}
		if (this.w != null && this.ah && this.s != null) {
			int screenWidth = ag.c(this);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.s.getLayoutParams();
			params.width = screenWidth;
			params.height = screenWidth * 9 / 16;
			this.s.setLayoutParams(params);
			this.aj = (ag.d(this) - params.height) / 2;
			String msg = StringDecoder.resolve("")
				+ this.aj;
			q.e(StringDecoder.resolve(""), msg);
		}
	}

	public void e(boolean skip) {
		Message msg = new Message();
		msg.what = 400;
		if (skip) {
			this.e(10000);
		}
		if (this.L != null) {
			this.L.sendMessageDelayed(msg, 2000L);
		}
	}

	public boolean f() {
		if (this.l == null)
			return false;
		String url = this.O();
		if (TextUtils.isEmpty(url))
			return false;
		this.l.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.webview.c(this.i_3, this.J, this.w.P(), null) {
			@Override
			public void onPageFinished(WebView webView, String url) {
				TTBaseVideoActivity.this.aK = url;
				if (TTBaseVideoActivity.this.aY) {
					TTBaseVideoActivity.this.a(TTBaseVideoActivity.this.aG, StringDecoder.resolve(""));
				}
				super.onPageFinished(webView, url);
			}

			@Override
			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
				TTBaseVideoActivity.this.aY = false;
			}

			@Override
			public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(webView, request, error);
				TTBaseVideoActivity.this.aY = false;
			}

			@Override
			public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
				super.onReceivedHttpError(webView, request, response);
				TTBaseVideoActivity.this.aY = false;
			}
		});
		this.l.loadUrl(url);
		this.l.getSettings().setDisplayZoomControls(false);
		this.l.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.webview.b(this.J, this.x_2));
		this.l.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				if (TTBaseVideoActivity.this.H != null) {
					TTBaseVideoActivity.this.H.startDownload();
				}
				TTBaseVideoActivity.this.T();
			}
		});
		return true;
	}

	public boolean g() {
		if (this.Q == null)
			return false;
		try {
			return Uri.parse(this.Q).getQueryParameterNames().contains(StringDecoder.resolve(""));
		} catch (Exception e) {
			return false;
		}
	}

	public void h() {
		if (this.aI) {
			this.j.loadUrl(this.Q);
		}
	}

	public void i() {
		if (this.r != null) {
			this.r.setText(this.ai ? this.A() : this.z());
		}
	}

	public void j() {
		if (this.q_2 == null)
			return;
		int count = 6870;
		if (this.w.Q() != null) {
			count = this.w.Q().e();
		}
		String template = x.a(this, StringDecoder.resolve(""));
		String label;
		if (count > 10000) {
			label = String.format(template, count / 1000 + StringDecoder.resolve(""));
		} else {
			label = String.format(template, count + "");
		}
		this.q_2.setText(label);
	}

	public void k() {
		if (this.o != null) {
			if (this.w.E() != null && !TextUtils.isEmpty(this.w.E().a())) {
				com.bytedance.sdk.openadsdk.resource.e.c().a(this.w.E().a(), this.o);
			} else {
				this.o.setImageResource(x.d(this, StringDecoder.resolve("")));
			}
		}
		if (this.p != null) {
			if (this.T == 15 && this.w.Q() != null && !TextUtils.isEmpty(this.w.Q().b())) {
				this.p.setText(this.w.Q().b());
			} else {
				this.p.setText(this.w.M());
			}
		}
	}

	public void l() {
		this.Q = this.w.B() != null ? this.w.B().i() : null;
		if (!TextUtils.isEmpty(this.Q) && this.T == 15) {
			if (this.Q.contains(StringDecoder.resolve(""))) {
				this.Q = (new StringBuilder()).append(this.Q).append(StringDecoder.resolve("")).toString();
			} else {
				this.Q = (new StringBuilder()).append(this.Q).append(StringDecoder.resolve("")).toString();
			}
		}
	}

	public void m() {
		if (this.f == null)
			return;
		if (this.w != null && this.w.u() && this.w.x()) {
			this.f.b();
			if (this.w != null && this.w.x() && this.w.v()) {
				this.L.sendMessageDelayed(this.c(2), 10000L);
			}
			return;
		}
		this.f.a();
	}

	public void n() {
		if (this.w.w() && this.w.f() == 1) {
			if (this.ay != null) {
				ag.a(this.ay, 8);
			}
			return;
		}
		if (this.ay != null) {
			ag.a(this.ay, 0);
		}
	}

	public void o() {
		if (this.ay != null) {
			ag.a(this.ay, 8);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		ag.a(this);
		this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
			new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					if (visibility == 0) {
						try {
							if (TTBaseVideoActivity.this.isFinishing())
								return;
							TTBaseVideoActivity.this.getWindow().getDecorView().postDelayed(new Runnable() {
								@Override
								public void run() {
									ag.a(TTBaseVideoActivity.this);
								}
							}, 2500L);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			this.aT = savedInstanceState.getBoolean(StringDecoder.resolve(""));
		}
		try {
			this.a_4 = ag.b(this, ag.i(this));
		} catch (Throwable t) {
		}
		super.onCreate(savedInstanceState);
		try {
			this.requestWindowFeature(1);
			this.getWindow().addFlags(1024);
			this.getWindow().addFlags(16777216);
		} catch (Throwable t) {
		}
		try {
			n.a(this);
		} catch (Throwable t) {
		}
		if (savedInstanceState != null && savedInstanceState.getLong(StringDecoder.resolve("")) > 0L) {
			this.A = savedInstanceState.getLong(StringDecoder.resolve(""), 0L);
		}
		this.i_3 = this;
		this.av = new g(this.getApplicationContext());
		this.av.a(this);
		this.aQ = this.av.g();
		String msg = StringDecoder.resolve("") + this.aQ;
		q.b(StringDecoder.resolve(""), msg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.F != null) {
			this.F.b();
		}
		if (this.L != null) {
			this.L.removeCallbacksAndMessages(null);
		}
		z.a(this.i_3, this.j);
		z.a(this.j);
		if (this.G != null) {
			this.G.l();
			this.G = null;
		}
		this.j = null;
		if (this.I != null) {
			this.I.h();
		}
		this.aX.set(true);
		if (this.x_2 != null) {
			this.x_2.d();
		}
		if (this.av != null) {
			this.av.f();
			this.av.a(null);
		}
		this.b(this.getApplicationContext());
	}

	@Override
	public void onPause() {
		super.onPause();
		this.aU = false;
		String msg = StringDecoder.resolve("") + this.aU + StringDecoder.resolve("") + this.R;
		q.b(StringDecoder.resolve(""), msg);
		if (this.j != null) {
			this.j.onPause();
		}
		if (Build.VERSION.SDK_INT >= 26 || StringDecoder.resolve("").equals(this.ae) || StringDecoder.resolve("").equals(this.ae) || StringDecoder.resolve("").equals(this.ae)) {
			if (!this.aa.get()) {
				this.Y();
			}
		} else {
			try {
				if (this.t() && !this.aa.get()) {
					this.G.i();
				}
			} catch (Throwable t) {
				msg = StringDecoder.resolve("") + t.getMessage();
				q.e(StringDecoder.resolve(""), msg);
			}
		}
		if (this.I != null) {
			this.I.g();
			this.I.b(false);
			this.b(false);
			this.a(true, false);
		}
		if (this.w != null && this.w.f() == 1 && this.w.w()) {
			this.L.removeMessages(700);
			this.L.removeMessages(950);
			this.L.removeMessages(900);
			this.L.removeMessages(600);
			this.c(StringDecoder.resolve(""));
		}
	}

	@Override
	public void onResume() {
		this.aU = true;
		String msg =
			(new StringBuilder())
				.append(StringDecoder.resolve(""))
				.append(this.aU)
				.append(StringDecoder.resolve(""))
				.append(this.R)
				.toString();
		q.b(StringDecoder.resolve(""), msg);
		if (this.g != null && this.X()) {
			this.U();
		}
		if (i.b(this.w) || i.c(this.w)) {
			if (this.aQ == 0) {
				this.R = true;
			}
			if (this.R) {
				this.av.a(true);
				this.a(true);
			}
		}
		super.onResume();
		if (this.j != null) {
			this.j.onResume();
		}
		if (this.av != null) {
			this.av.a(this);
			this.av.e();
		}
		if (!this.W.get()) {
			if (Build.VERSION.SDK_INT < 26 && !StringDecoder.resolve("").equals(this.ae) && !StringDecoder.resolve("").equals(this.ae) && !StringDecoder.resolve("").equals(this.ae)) {
				if (this.u() && !this.aa.get()) {
					this.G.k();
				}
			} else if (!this.aa.get()) {
				this.D();
			}
		}
		if (this.I != null) {
			this.I.f();
			if (this.j != null) {
				if (this.j.getVisibility() == 0) {
					this.I.b(true);
					this.b(true);
					this.a(false, true);
				} else {
					this.I.b(false);
					this.b(false);
					this.a(true, false);
				}
			}
		}
		if (this.x_2 != null) {
			this.x_2.b();
		}
		if (this.aF.get()
			&& this.w != null
			&& this.w.f() == 1
			&& this.w.w()) {
			this.c(StringDecoder.resolve(""));
			if ((this.ad == null || !this.ad.isShowing()) && this.aA > 0) {
				Message count = Message.obtain();
				count.what = this.aD == this.aE ? 900 : 950;
				count.arg1 = this.aA;
				count.arg2 = this.aE;
				this.L.sendMessage(count);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Bundle toSave = outState == null ? new Bundle() : outState;
		try {
			String adJson = this.w == null ? null : this.w.ag().toString();
			toSave.putString(StringDecoder.resolve(""), adJson);
			toSave.putString(StringDecoder.resolve(""), this.y);
			long pos = this.G == null ? this.A : this.G.n();
			toSave.putLong(StringDecoder.resolve(""), pos);
			toSave.putString(StringDecoder.resolve(""), this.B);
			toSave.putInt(StringDecoder.resolve(""), this.C);
			toSave.putBoolean(StringDecoder.resolve(""), this.R);
			toSave.putBoolean(StringDecoder.resolve(""), this.aT);
		} catch (Throwable t) {
		}
		super.onSaveInstanceState(toSave);
	}

	@Override
	public void onStop() {
		super.onStop();
		String msg = StringDecoder.resolve("")
			+ this.R
			+ StringDecoder.resolve("")
			+ this.av.b()
			+ StringDecoder.resolve("")
			+ this.aQ;
		q.b(StringDecoder.resolve(""), msg);
		if (this.x_2 != null) {
			this.x_2.c();
		}
		if (this.w != null && this.w.f() == 1 && this.w.w()) {
			this.L.removeMessages(700);
			this.L.removeMessages(950);
			this.L.removeMessages(900);
			this.L.removeMessages(600);
			this.c(StringDecoder.resolve(""));
		}
		if (this.R) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (TTBaseVideoActivity.this.av.b() > 0) {
						TTBaseVideoActivity.this.av.a(false);
					}
				}
			});
		}
	}

	public void p() {
		if (this.al != null) {
			if (this.w.E() != null && !TextUtils.isEmpty(this.w.E().a())) {
				com.bytedance.sdk.openadsdk.resource.e.c().a(this.w.E().a(), this.al);
			} else {
				this.al.setImageResource(x.d(this, StringDecoder.resolve("")));
			}
		}
		if (this.am != null) {
			if (this.w.Q() != null && !TextUtils.isEmpty(this.w.Q().b())) {
				this.am.setText(this.w.Q().b());
			} else {
				this.am.setText(this.w.M());
			}
		}
		if (this.ao != null) {
			int count = 6870;
			if (this.w.Q() != null) {
				count = this.w.Q().e();
			}
			String template = x.a(this, StringDecoder.resolve(""));
			String text;
			if (count > 10000) {
				text = String.format(template, count / 1000 + StringDecoder.resolve(""));
			} else {
				text = String.format(template, count + "");
			}
			this.ao.setText(text);
		}
		if (this.ap != null) {
			this.ap.setText(this.z());
		}
	}

	public void q() {
		if (this.h_3 == null)
			return;
		Keyframe frame1 = Keyframe.ofFloat(0.0F, 0.0F);
		Keyframe frame2 = Keyframe.ofFloat(0.65F, 1.0F);
		Keyframe frame3 = Keyframe.ofFloat(0.765F, 0.9F);
		Keyframe frame4 = Keyframe.ofFloat(0.88F, 1.0F);
		Keyframe frame5 = Keyframe.ofFloat(0.95F, 0.95F);
		Keyframe frame6 = Keyframe.ofFloat(1.0F, 1.0F);
		Keyframe[] array1 = new Keyframe[]{frame1, frame2, frame3, frame4, frame5, frame6};
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(StringDecoder.resolve(""), array1);
		Keyframe[] array2 = new Keyframe[]{frame1, frame2, frame3, frame4, frame5, frame6};
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(StringDecoder.resolve(""), array2);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.h_3, scaleX, scaleY);
		animator.setDuration(1000L);
		animator.start();
	}

	public void r() {
		Map<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(this.ag_2)) {
			String value = this.ag_2;
			params.put(StringDecoder.resolve(""), value);
		}
		this.I = new w(this.i_3);
		this.I
			.b(this.j)
			.a(this.w)
			.a(this.M)
			.a(this.n_2)
			.b(this.N)
			.b(this.O)
			.a(this.aw)
			.a(this.aN)
			.a(this.aO)
			.a(this.aP)
			.c(af.f(this.w))
			.a(this.j)
			.a(params);
		this.J = new w(this);
		this.J
			.b(this.l)
			.a(this.w)
			.a(this.M)
			.b(this.N)
			.b(this.O)
			.a(this.l)
			.c(af.f(this.w));
		this.I.a(new com.bytedance.sdk.openadsdk.h.b() {
			@Override
			public void a(boolean loaded, int code, String error) {
				String buffer = StringDecoder.resolve("") + code + StringDecoder.resolve("")
					+ error + StringDecoder.resolve("") + loaded;
				q.b(StringDecoder.resolve(""), buffer);
				String msg = StringDecoder.resolve("") + loaded;
				Log.i(StringDecoder.resolve(""), msg);
				if (loaded) {
					TTBaseVideoActivity.this.ar = true;
				}
			}
		});
		this.I.a(new h() {
			@Override
			public void a() {
				WebView webView = TTBaseVideoActivity.this.k.get();
				String tag;
				String msg;
				if (webView == null) {
					tag = StringDecoder.resolve("");
					msg = "";
				} else {
					webView.onPause();
					tag = StringDecoder.resolve("");
					msg = "";
				}
				q.b(tag, StringDecoder.resolve(msg));
			}

			@Override
			public void b() {
				WebView webView = TTBaseVideoActivity.this.k.get();
				String tag;
				String msg;
				if (webView == null) {
					tag = StringDecoder.resolve("");
					msg = "";
				} else {
					webView.pauseTimers();
					tag = StringDecoder.resolve("");
					msg = "";
				}
				q.b(tag, StringDecoder.resolve(msg));
			}
		});
	}

	public void s() {
		if (Build.VERSION.SDK_INT >= 17 && this.isDestroyed())
			return;
		if (this.isFinishing())
			return;
		this.aJ = StringDecoder.resolve("");
		this.aa.set(false);
		this.ab.set(false);
		this.b();
		if (this.ad != null && this.ad.isShowing()) {
			this.ad.dismiss();
		}
		if (this.F != null) {
			this.F.a();
		}
		if (this.g != null) {
			if (i.b(this.w)) {
				this.g.setShowSkip(true);
			} else {
				this.g.setShowSkip(false);
			}
			this.U();
			if ((this instanceof TTFullScreenExpressVideoActivity || this instanceof TTRewardExpressVideoActivity) && i.a(this.w)) {
				this.g.setShowSound(true);
			}
		}
		boolean ended = this.W.getAndSet(true);
		if (ended)
			return;
		if (!i.a(this.w, this.aq.get(), this.ar) && this.w != null && !this.w.w()) {
			String msg = StringDecoder.resolve("")
				+ this.ar
				+ StringDecoder.resolve("");
			q.b(StringDecoder.resolve(""), msg);
			ag.a(this.j, 8);
			ag.a(this.ak, 0);
			this.V();
			this.Z();
			this.S();
			return;
		}
		ag.a(this.j, 0.0F);
		ag.a(this.m, 0.0F);
		ag.a(this.n_2, 0.0F);
		ag.a(this.j, 0);
		if (this.w != null && this.w.w()) {
			int delay = n.h().p(String.valueOf(this.V));
			if (this.w.f() == 1) {
				delay = (n.h().o(String.valueOf(this.V)) + 1) * 1000;
			}
			if (delay == -1) {
				this.V();
			} else if (delay >= 0) {
				this.L.sendEmptyMessageDelayed(600, delay);
			}
		} else if (this.w != null && !this.w.w()) {
			int delay = n.h().m(String.valueOf(this.V));
			if (delay == -1) {
				this.V();
			} else if (delay >= 0) {
				this.L.sendEmptyMessageDelayed(600, delay);
			}
		}
		this.L.sendEmptyMessageDelayed(500, 20L);
		this.a(this.R, true);
		this.b(true);
		this.o();
		if (this.I != null) {
			this.I.b(true);
		}
	}

	public boolean t() {
		return this.G != null && this.G.u() != null && this.G.u().g();
	}

	public boolean u() {
		return this.G != null && this.G.u() != null && this.G.u().i();
	}

	public boolean v() {
		return this.G != null && this.G.x();
	}

	public boolean w() {
		if (this.w == null)
			return false;
		return this.w.A() == 1;
	}

	@SuppressLint("ClickableViewAccessibility")
	public void x() {
		i adInfo = this.w;
		if (adInfo == null)
			return;
		final String param = StringDecoder.resolve(this instanceof TTRewardVideoActivity ? "" : "");
		this.aS = new com.bytedance.sdk.openadsdk.core.a.e(this, adInfo, param, this.O) {
			@Override
			public void a_(View clicked, int downX, int downY, int upX, int upY) {
				TTBaseVideoActivity.this.a(clicked, downX, downY, upX, upY);
				TTBaseVideoActivity.this.aT = clicked.getId() == x.e(TTBaseVideoActivity.this, StringDecoder.resolve(""));
				TTBaseVideoActivity.this.aM = clicked;
				if (clicked.getId() == x.e(TTBaseVideoActivity.this, StringDecoder.resolve("")) && TTBaseVideoActivity.this.w.x()) {
					Map<String, Object> extraParams = new HashMap<String, Object>();
					if (TTBaseVideoActivity.this.w.B() != null) {
						String url = TTBaseVideoActivity.this.w.B().i();
						extraParams.put(StringDecoder.resolve(""), url);
					}
					com.bytedance.sdk.openadsdk.d.e.g(TTBaseVideoActivity.this, TTBaseVideoActivity.this.w, param, StringDecoder.resolve(""), extraParams);
				}
				if (TTBaseVideoActivity.this.H == null) {
					TTBaseVideoActivity.this.a(clicked);
				} else {
					String tag;
					if (clicked.getId() == x.e(TTBaseVideoActivity.this, StringDecoder.resolve(""))) {
						tag = "";
					} else if (clicked.getId() == x.e(TTBaseVideoActivity.this, StringDecoder.resolve(""))) {
						tag = "";
					} else if (clicked.getId() == x.e(TTBaseVideoActivity.this, StringDecoder.resolve(""))) {
						tag = "";
					} else if (clicked.getId() == x.e(TTBaseVideoActivity.this, StringDecoder.resolve(""))) {
						tag = "";
					} else
						return;
					TTBaseVideoActivity.this.a(StringDecoder.resolve(tag), (JSONObject) null);
				}
			}
		};
		this.aS.a(this.h_3);
		if (!TextUtils.isEmpty(this.ag_2)) {
			Map<String, Object> params = new HashMap<String, Object>();
			String extra = this.ag_2;
			params.put(StringDecoder.resolve(""), extra);
			this.aS.a(params);
		}
		if (this.H != null) {
			this.aS.a(this.H);
		}
		if (this.f != null && this.f.getPlayView() != null && this.w != null && this.w.x()) {
			this.f.getPlayView().setOnClickListener(this.aS);
			this.f.getPlayView().setOnTouchListener(this.aS);
		}
		if (this.w != null && this.w.m() != null) {
			if (this.w.m().e) {
				this.r.setOnClickListener(this.aS);
				this.r.setOnTouchListener(this.aS);
			} else {
				this.r.setOnClickListener(this.ba);
			}
			if (this.ah) {
				if (this.w.m().a) {
					ag.a((View) this.h_3, (View.OnClickListener) this.aS, StringDecoder.resolve(""));
					ag.a((View) this.h_3, (View.OnTouchListener) this.aS, StringDecoder.resolve(""));
					this.p.setOnClickListener(this.aS);
					this.p.setOnTouchListener(this.aS);
					this.q_2.setOnClickListener(this.aS);
					this.q_2.setOnTouchListener(this.aS);
					this.v.setOnClickListener(this.aS);
					this.v.setOnTouchListener(this.aS);
					this.o.setOnClickListener(this.aS);
					this.o.setOnTouchListener(this.aS);
				} else {
					ag.a(this.h_3, this.ba, StringDecoder.resolve(""));
					this.p.setOnClickListener(this.ba);
					this.q_2.setOnClickListener(this.ba);
					this.v.setOnClickListener(this.ba);
					this.o.setOnClickListener(this.ba);
				}
			} else {
				if (this.w.m().c) {
					ag.a((View) this.h_3, (View.OnClickListener) this.aS, StringDecoder.resolve(""));
					ag.a((View) this.h_3, (View.OnTouchListener) this.aS, StringDecoder.resolve(""));
				} else {
					ag.a(this.h_3, this.ba, StringDecoder.resolve(""));
				}
			}
		}
		if (this.s != null && this.w != null && this.w.m() != null) {
			View.OnClickListener listener;
			if (this.w.m().f) {
				listener = this.aS;
			} else {
				listener = new View.OnClickListener() {
					@Override
					public void onClick(View clicked) {
						TTBaseVideoActivity.this.a(clicked);
						TTBaseVideoActivity.this.b(clicked);
					}
				};
			}
			this.s.setOnClickListener(listener);
		}
		if (this.ah) {
			if (this.w.m() != null && this.t_2 != null) {
				ag.a(this.t_2, 0);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.t_2.getLayoutParams();
				params.height = this.aj;
				this.t_2.setLayoutParams(params);
				if (this.w.m().b) {
					this.t_2.setOnClickListener(this.aS);
					this.t_2.setOnTouchListener(this.aS);
				} else {
					this.t_2.setOnClickListener(this.ba);
				}
			}
			if (this.w.m() != null && this.u != null) {
				ag.a(this.u, 0);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.u.getLayoutParams();
				params.height = this.aj;
				this.u.setLayoutParams(params);
				if (this.w.m().d) {
					this.u.setOnClickListener(this.aS);
					this.u.setOnTouchListener(this.aS);
				} else {
					this.u.setOnClickListener(this.ba);
				}
			}
		}
		if (this.ay != null) {
			this.ay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View clicked) {
					q.c(StringDecoder.resolve(""), StringDecoder.resolve(""));
					String tag = StringDecoder.resolve(TTBaseVideoActivity.this instanceof TTRewardVideoActivity ? ""
						: "");
					try {
						TTWebsiteActivity.a(TTBaseVideoActivity.this, TTBaseVideoActivity.this.w, tag);
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			});
		}
		ag.a(this.ak, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		}, StringDecoder.resolve(""));
		this.ap.setOnClickListener(this.aS);
		this.ap.setOnTouchListener(this.aS);
	}

	public JSONObject y() {
		JSONObject value = null;
		try {
			long position = 0L;
			int duration = 0;
			if (this.G != null) {
				position = this.G.q();
				duration = this.G.r();
			}
			value = new JSONObject();
			value.put(StringDecoder.resolve(""), position);
			value.put(StringDecoder.resolve(""), duration);
		} catch (Throwable t) {
		}
		return value;
	}

	public String z() {
		String title = x.a(this, StringDecoder.resolve(""));
		if (this.w == null)
			return title;
		if (TextUtils.isEmpty(this.w.O())) {
			if (this.w.D() != 4) {
				title = x.a(this, StringDecoder.resolve(""));
			}
		} else {
			title = this.w.O();
		}
		return title;
	}

	public class a {
		private long f;
		private long g;
		private int b;
		private int c;
		private int d;
		private int e;

		public a(int b, int c, int d, int e) {
			this.b = b;
			this.c = c;
			this.d = d;
			this.e = e;
		}

		public void a(long f) {
			this.f = f;
		}
	}
}
