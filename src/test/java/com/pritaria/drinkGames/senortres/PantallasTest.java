/*
 * Walks the screens as a player would, using Anfitrion's helpers. The launcher opens Presentacion,
 * its image opens PrincipalActivity, and that screen's button opens PlayActivity. Counts of
 * AdView's logged "loadAd" messages show that each screen asks for one banner. A factory that
 * swaps the banner for a plain View shows that a failed banner only leaves a log line.
 */
package com.pritaria.drinkGames.senortres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The title and rules screens, and the ads of every screen, as the app's own intents open them. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest
{
	private static long registros(String tag, String mensaje)
	{
		// Counts ShadowLog entries under tag whose message starts with the prefix, so longer
		// messages still match.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(mensaje)).count();
	}

	@Test
	public void launcherOpensTheTitleScreenWhoseImageOpensTheRules() throws Exception
	{
		Activity presentacion = Anfitrion.abrir(Anfitrion.lanzador()).get();
		assertTrue(presentacion instanceof Presentacion);
		ImageView imagen = presentacion.findViewById(R.id.imageView1);
		assertTrue(imagen.isShown() && imagen.getDrawable() != null);
		assertTrue(presentacion.findViewById(R.id.Publicidad).isShown());
		// tocar returns null when no activity started, so get() would fail with an exception
		// instead of this assertion.
		assertTrue(Anfitrion.tocar(presentacion, R.id.imageView1).get() instanceof PrincipalActivity);
	}

	@Test
	public void rulesScreenIsBlackWithReadableRulesAndItsButtonStartsAGame() throws Exception
	{
		Activity principal = Anfitrion.tocar(Anfitrion.abrir(Anfitrion.lanzador()).get(), R.id.imageView1).get();
		// The cast requires fondo's background to be a ColorDrawable.
		assertEquals(Color.BLACK, ((ColorDrawable) principal.findViewById(R.id.fondo).getBackground()).getColor());
		TextView reglas = principal.findViewById(R.id.reglas);
		assertTrue(reglas.isShown());
		assertEquals(principal.getString(R.string.comoJugar), reglas.getText().toString());
		// Luminance above 0.5 means light text on the black background.
		assertTrue(Color.luminance(reglas.getCurrentTextColor()) > 0.5f);
		assertTrue(Anfitrion.tocar(principal, R.id.botonEmpezar).get() instanceof PlayActivity);
	}

	@Test
	public void eachScreenAsksForABanner() throws Exception
	{
		Activity principal = Anfitrion.tocar(Anfitrion.abrir(Anfitrion.lanzador()).get(), R.id.imageView1).get();
		// Two requests: one from the title screen, one from the rules screen.
		assertEquals(2, registros(AdView.TAG, "loadAd"));
		Anfitrion.tocar(principal, R.id.botonEmpezar);
		// The game screen adds the third.
		assertEquals(3, registros(AdView.TAG, "loadAd"));
	}

	@Test
	public void aBannerThatFailsIsOnlyLogged()
	{
		// Built but not set up, so the factory is installed before onCreate inflates the layout.
		ActivityController<Presentacion> controlador = Robolectric.buildActivity(Presentacion.class, Anfitrion.lanzador());
		// The layout gets a plain View where the banner stands, so the cast to AdView fails.
		controlador.get().getLayoutInflater().setFactory((nombre, contexto, atributos) ->
				nombre.equals(AdView.class.getName()) ? new View(contexto, atributos) : null);
		controlador.setup();
		// The screen still shows its image after the banner fails.
		assertTrue(controlador.get().findViewById(R.id.imageView1).isShown());
		// Exactly one error line under the activity's tag, and no ad request is made.
		assertEquals(1, registros("com.pritaria.drinkG.senortres.PresentacionActivity", "Error carga anuncio"));
		assertEquals(0, registros(AdView.TAG, "loadAd"));
	}
}
