/*
 * Opens PoliticaActivity and checks that its text view shows the politica_texto string and is
 * visible, and that clicking mGoBack finishes the screen.
 */
package es.evtevan.app.corporativa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoliticaActivityTest {

    @Test
    public void showsThePolicyAndItsBackImageCloses() {
        PoliticaActivity politica = Robolectric.setupActivity(PoliticaActivity.class);
        assertEquals(politica.getString(R.string.politica_texto), politica.mText.getText().toString());
        assertTrue(politica.mText.isShown());

        politica.mGoBack.performClick();
        assertTrue(politica.isFinishing());
    }
}
