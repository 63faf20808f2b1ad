package tmp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void runs() {
    assertEquals("combapu", RuntimeEnvironment.getApplication().getString(com.galviro.combapu.R.string.app_name));
    new androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.galviro.combapu.R.style.AppTheme);
  }
}
