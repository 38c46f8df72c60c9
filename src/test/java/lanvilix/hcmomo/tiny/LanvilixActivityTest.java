/*
 * Robolectric tests for LanvilixActivity cover the logo flipper and orientation, the image
 * buttons' download prompt, and how button4 checks points before a download. click presses a view,
 * runs posted work and returns the latest alert dialog. That dialog may be an earlier one if the
 * click opened none. Balances are set through the "dianjin" preferences file that DianJinPlatform
 * reads.
 */
package lanvilix.hcmomo.tiny;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ViewFlipper;

import com.nd.dianjin.DianJinPlatform;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LanvilixActivityTest {
    private final LanvilixActivity activity = Robolectric.setupActivity(LanvilixActivity.class);

    private AlertDialog click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startFlipsToEachLogoInLandscape() {
        ViewFlipper flipper = activity.findViewById(R.id.flliper);
        flipper.setDisplayedChild(1);
        // Starting from child 1, two seconds of idling is expected to wrap the flipper to child 0,
        // and two more seconds bring it back to 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, flipper.getDisplayedChild());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, flipper.getDisplayedChild());
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void imageButtonsAskToDownloadFirst() {
        AlertDialog dialog = click(R.id.button1);
        assertEquals("请先下载镜像", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowBalanceLeadsToTheOfferWall() {
        List<Integer> states = new ArrayList<>();
        // This replaces any listener registered during setup, so the wall's state codes are
        // recorded instead of toasted.
        DianJinPlatform.setOfferWallStateListener(states::add);
        AlertDialog dialog = click(R.id.button4);
        assertEquals("你当前积分为：0分,下载镜像需要50分", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(DianJinPlatform.OfferWallStateListener.OPENED,
                DianJinPlatform.OfferWallStateListener.CLOSED), states);
    }

    @Test
    public void enoughPointsPayForTheDownload() {
        SharedPreferences points = activity.getSharedPreferences("dianjin", 0);
        points.edit().putFloat("balance", 100).commit();
        click(R.id.button4);
        AlertDialog dialog = click(R.id.button4);
        assertEquals("消耗了50分", ShadowToast.getTextOfLatestToast());
        // Worked example: 100 less one charge of 50 leaves exactly 50, so the two clicks together
        // are expected to spend points only once.
        assertEquals(50, points.getFloat("balance", 0), 0);
        assertEquals("正在下载", shadowOf(dialog).getTitle());
        // With the platform destroyed, both steps of the button's flow are expected to fail.
        // showedToast finds the balance failure among all toasts, while the consume failure must
        // be the last toast.
        DianJinPlatform.destroy();
        click(R.id.button4);
        assertTrue(ShadowToast.showedToast("获取余额失败"));
        assertEquals("消费失败", ShadowToast.getTextOfLatestToast());
    }
}
