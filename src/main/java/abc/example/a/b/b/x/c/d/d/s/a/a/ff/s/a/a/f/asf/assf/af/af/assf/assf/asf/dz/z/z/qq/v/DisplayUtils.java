package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.amazon.device.ads.AndroidTargetUtils;

import java.util.HashSet;

class DisplayUtils {
	/**
	 * One shared instance backs every static method, so the cached activity check below applies to
	 * all callers in the process.
	 */
	private static DisplayUtilsImpl impl = new DisplayUtilsImpl();
	
	static boolean hasAdActivity(Context context) {
		return impl.hasAdActivity(context);
	}
	
	static void addNetworkInfo(ConnectionInfo networkInfo, MetricsCollector metrics) {
		impl.addNetworkInfo(networkInfo, metrics);
	}
	
	public static double scaleForPlatform(double scaleMultiplier) {
		return impl.scaleForPlatform(scaleMultiplier);
	}
	
	public static double computeScaleFactor(int adWidth, int adHeight, int containerWidth, int containerHeight) {
		return impl.computeScaleFactor(adWidth, adHeight, containerWidth, containerHeight);
	}
	
	public static int pxToDp(int px) {
		return impl.pxToDp(px);
	}
	
	public static int dpToPx(int dp) {
		return impl.dpToPx(dp);
	}
	
	public static float getDensity() {
		return impl.getDensity();
	}
	
	static class DisplayUtilsImpl {
		private final HashSet<String> requiredActivities;
		private boolean activitiesVerified;
		
		/**
		 * Create a new DisplayUtilsImpl.
		 */
		DisplayUtilsImpl() {
			this.activitiesVerified = false;
			this.requiredActivities = new HashSet<String>();
			requiredActivities.add("com.amazon.device.ads.AdActivity");
		}

		/**
		 * Verifies the presence of the necessary Activities in the AndroidManifest.xml.
		 * Assumes they are present if the check itself fails.
		 */
		boolean hasAdActivity(Context context) {
			// Only a positive or failed check is cached. A missing activity returns false and is
			// checked again on each later call.
			if (activitiesVerified) {
				return true;
			}
			
			HashSet<String> activitySet = new HashSet<String>();
			try {
				// This is the path of the installed APK, so the activity list is read from the
				// archive's manifest.
				String packageName = context.getPackageCodePath();
				PackageManager pm = context.getPackageManager();
				PackageInfo pi = pm.getPackageArchiveInfo(packageName, PackageManager.GET_ACTIVITIES);
				// If the archive info or its activity array is null, the exception is caught below
				// and the check counts as passed.
				for (ActivityInfo activity : pi.activities) {
					activitySet.add(activity.name);
				}
				
				activitiesVerified = activitySet.containsAll(requiredActivities);
				return activitiesVerified;
			} catch (Exception e) {
				// Any failure is treated as the activity being present, and it is cached so the
				// check is never retried.
				activitiesVerified = true;
				return true;
			}
		}
		
		/**
		 * Add the connection type to the given metrics, if possible.
		 */
		void addNetworkInfo(ConnectionInfo networkInfo, MetricsCollector metrics) {
			if (networkInfo != null) {
				if (networkInfo.isWiFi()) {
					metrics.incrementMetric(Metrics.MetricType.WIFI_PRESENT);
				} else {
					// The connection type is recorded only when the connection is not WiFi.
					metrics.setMetricValue(Metrics.MetricType.CONNECTION_TYPE, networkInfo.getConnectionType());
				}
			}
			
			// The carrier is recorded even when networkInfo is null, so metrics must not be null.
			DeviceInfo deviceInfo =  InfoStore.getInstance().getDeviceInfo();
			if (deviceInfo.getCarrier() != null) {
				metrics.setMetricValue(Metrics.MetricType.CARRIER_NAME, deviceInfo.getCarrier());
			}
		}
		
		/**
		 * Returns 1 when AndroidTargetUtils.cj(Build.VERSION_CODES.KITKAT) holds, otherwise the given scale.
		 * @param originalScale the original scale
		 * @return the original scale or 1
		 */
		double scaleForPlatform(double originalScale) {
			if (AndroidTargetUtils.cj(Build.VERSION_CODES.KITKAT)) {
				return 1;
			} else {
				return originalScale;
			}
		}
		
		/**
		 * Convert the given pixel value to density-independent pixel using the density.
		 * @param px the amount of pixel to convert
		 * @return the dp amount on the current device as an int
		 */
		int pxToDp(int px) {
			// The cast truncates toward zero. For example, 100 px at density 1.5 gives 66 dp.
			return (int) (px / getDensity());
		}
		
		/**
		 * Convert the given density-independent pixel value to pixel using the density.
		 * A value of -1 is returned unchanged.
		 * @param dp the amount of dp to convert
		 * @return the pixel amount on the current device as an int.
		 */
		int dpToPx(int dp) {
			// For example, 50 dp at density 1.5 gives 75 px, while -1 stays -1.
			return (int) (dp == -1 ? dp : dp * getDensity());
		}
		
		float getDensity() {
			return InfoStore.getInstance().getDeviceInfo().getScalingFactor();
		}
		
		/**
		 * Computes the scale factor that should be used to scale the ad from the original ad size to the new size.
		 * @param origWidth the original ad width
		 * @param origHeight the original ad height
		 * @param newWidth the new ad width
		 * @param newHeight the new ad height
		 * @return the scale to achieve the new size
		 */
		double computeScaleFactor(int origWidth, int origHeight, int newWidth, int newHeight) {
			// Check height to see if we need a different scaling factor.
			double widthAspectRatio = (double) newWidth / (double) origWidth;
			double heightAspectRatio = (double) newHeight / (double) origHeight;
			
			double viewPortRatio = widthAspectRatio;
			// This uses the smaller nonzero ratio, so the ad fits both dimensions. For example,
			// 320x50 to 640x200 gives ratios 2.0 and 4.0, so the result is 2.0.
			if ((heightAspectRatio < widthAspectRatio && heightAspectRatio != 0) || widthAspectRatio == 0) {
				viewPortRatio = heightAspectRatio;
			}
			
			// When both target dimensions are 0, the ad is left unscaled.
			if (viewPortRatio == 0) {
				viewPortRatio = 1.0;
			}
			
			return viewPortRatio;
		}
	}
}
