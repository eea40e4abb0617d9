/*
 * Opens PlayActivity through the launcher, the title image and the start button, then throws dice
 * by clicking. Faces are read back from the resource ids of the dice drawables. The total and
 * instruction texts are checked against reglas, which restates the rules. The ruleta field carries
 * state between throws: a normal throw that earns reglas14 makes the next throw a ruleta. The
 * random tests loop up to a bound until the throws have covered the cases they need.
 */
package com.pritaria.drinkGames.senortres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game screen, opened as a player opens it: launcher, title image, start button. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest
{
	/**
	 * Kept so leavingTheGame can drive the game's lifecycle after the back press.
	 */
	private ActivityController<? extends Activity> controlador;
	private PlayActivity juego;
	/** Whether the next two-dice throw is a ruleta. */
	private boolean ruleta;

	@Before
	public void abrirPartida() throws Exception
	{
		// 500 ms is the span the sound test idles to see the player end.
		Anfitrion.sonidoConocido(500);
		Activity principal = Anfitrion.tocar(Anfitrion.abrir(Anfitrion.lanzador()).get(), R.id.imageView1).get();
		controlador = Anfitrion.tocar(principal, R.id.botonEmpezar);
		juego = (PlayActivity) controlador.get();
	}

	private int cara(int id)
	{
		// The face is the drawable's id offset from dado1 plus one. For example, dado1 gives 1;
		// this relies on the six faces' ids following dado1 in order.
		return shadowOf(((ImageView) juego.findViewById(id)).getDrawable()).getCreatedFromResId() - R.drawable.dado1 + 1;
	}

	private String texto(int id)
	{
		return ((TextView) juego.findViewById(id)).getText().toString();
	}

	private String cadena(String nombre)
	{
		// Resolves a string by its name, for example "reglas7".
		return juego.getString(juego.getResources().getIdentifier(nombre, "string", Anfitrion.PAQUETE));
	}

	/** The names of the texts that the rules give a throw of a and b that is not a ruleta. */
	private static List<String> reglas(int a, int b)
	{
		// Order matters because lanzar joins the texts in list order. Traces: 3,3 gives
		// reglasDoble3, reglas33; 4,4 gives reglas8, reglas44; 1,3 gives reglas13; 1,4 gives
		// reglas14; 1,2 gives resto.
		List<String> textos = new ArrayList<>();
		if (a == 3 || b == 3)
		{
			textos.add(a == b ? "reglasDoble3" : "reglas3");
		}
		if (a + b >= 7 && a + b <= 9) textos.add("reglas" + (a + b));
		if (a == b) textos.add("reglas" + a + b);
		if ((a == 1 || b == 1) && a + b == 4) textos.add("reglas13");
		if ((a == 1 || b == 1) && a + b == 5) textos.add("reglas14");
		if (textos.isEmpty()) textos.add("resto");
		return textos;
	}

	/** Throws both dice, checks the total and the text against the faces shown, and returns them. */
	private int[] lanzar()
	{
		juego.findViewById(R.id.jugar).performClick();
		int a = cara(R.id.imageDado1);
		int b = cara(R.id.imageDado2);
		assertTrue(juego.findViewById(R.id.imageDado2).isShown());
		String esperado = "";
		if (ruleta)
		{
			assertEquals(juego.getString(R.string.ruleta), texto(R.id.total));
			// Person from the first die, drink from the second. For example, 2,5 gives persona2
			// and bebe5, while 1,5 gives persona1 and bebe15.
			esperado = cadena("persona" + a) + " " + cadena(a == 1 ? "bebe1" + b : "bebe" + b);
		}
		else
		{
			assertEquals("Total = " + (a + b), texto(R.id.total));
			for (String nombre : reglas(a, b))
			{
				// Each text is followed by a space, so the expected text ends with one.
				esperado += cadena(nombre) + " ";
			}
		}
		assertEquals(esperado, texto(R.id.instrucciones));
		// Only a normal throw with reglas14 leads to a ruleta; a ruleta never leads to another,
		// even when its faces are 1 and 4.
		ruleta = !ruleta && reglas(a, b).contains("reglas14");
		return new int[] {a, b};
	}

	@Test
	public void eachThrowShowsTheTotalOfItsFacesAndTheirRules()
	{
		Set<String> vistos = new HashSet<>();
		// 14 names can occur: reglas3, reglasDoble3, reglas7 to reglas9, the six doubles,
		// reglas13, reglas14 and resto.
		for (int i = 0; i < 3000 && vistos.size() < 14; i++)
		{
			// Read before lanzar, which updates ruleta.
			boolean normal = !ruleta;
			int[] d = lanzar();
			if (normal) vistos.addAll(reglas(d[0], d[1]));
		}
		assertEquals(14, vistos.size());
	}

	@Test
	public void aRuletaPicksPersonAndDrinkThenTheRulesReturn()
	{
		boolean conUno = false, sinUno = false;
		// Needs ruleta throws both with and without a first die of 1, because a 1 selects the
		// bebe1x texts.
		for (int i = 0; i < 3000 && !(conUno && sinUno); i++)
		{
			boolean fueRuleta = ruleta;
			int[] d = lanzar();
			if (fueRuleta)
			{
				conUno |= d[0] == 1;
				sinUno |= d[0] != 1;
			}
		}
		assertTrue(conUno && sinUno);
		// The throw after a ruleta follows the rules again.
		lanzar();
	}

	@Test
	public void senorTresCountsOnlyThreesAndATwoDiceThrowResetsIt()
	{
		int cuenta = 0, otros = 0;
		// Runs until at least two threes and one other face have been seen.
		for (int i = 0; i < 500 && (cuenta < 2 || otros == 0); i++)
		{
			juego.findViewById(R.id.tres).performClick();
			int a = cara(R.id.imageDado1);
			// A one-die throw hides the second die.
			assertFalse(juego.findViewById(R.id.imageDado2).isShown());
			if (a == 3) cuenta++; else otros++;
			assertEquals(juego.getString(a == 3 ? R.string.senortres : R.string.notres), texto(R.id.instrucciones));
			// The count grows only on threes.
			assertEquals("N\u00ba se\u00f1ores del tres = " + cuenta, texto(R.id.total));
		}
		assertTrue(cuenta >= 2 && otros > 0);
		// A two-dice throw in between must reset the count, so the next single throw shows 1 if it
		// is a three, else 0.
		lanzar();
		juego.findViewById(R.id.tres).performClick();
		assertEquals("N\u00ba se\u00f1ores del tres = " + (cara(R.id.imageDado1) == 3 ? 1 : 0), texto(R.id.total));
	}

	@Test
	public void aSumOfEightPlaysItsSoundAndReleasesThePlayerWhenItEnds()
	{
		List<ShadowMediaPlayer> sonidos = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((reproductor, sombra) -> sonidos.add(sombra));
		for (int i = 0; i < 1000 && sonidos.isEmpty(); i++)
		{
			int[] d = lanzar();
			// A player is expected exactly when the faces sum to 8 on a non-ruleta throw. The loop
			// stops at the first player created.
			assertEquals(d[0] + d[1] == 8 && !texto(R.id.total).equals(juego.getString(R.string.ruleta)), !sonidos.isEmpty());
		}
		ShadowMediaPlayer sonido = sonidos.get(0);
		assertEquals(R.raw.numero8, sonido.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, sonido.getState());
		// Idling the registered 500 ms lets completion run; END shows the player was released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(ShadowMediaPlayer.State.END, sonido.getState());
	}

	@Test
	public void leavingTheGameDestroysItAndItsBanner()
	{
		juego.onBackPressed();
		assertTrue(juego.isFinishing());
		controlador.pause().stop().destroy();
		assertTrue(juego.isDestroyed());
		// The banner logs "destroy" exactly once when the game is destroyed.
		assertEquals(1, ShadowLog.getLogsForTag(AdView.TAG).stream().filter(l -> l.msg.equals("destroy")).count());
	}

	@Test
	public void numeroToStringNamesTheFacesInSpanish()
	{
		// 0 and 7 are outside a die's faces and expect an empty string.
		String[] palabras = {"", "un", "dos", "tres", "cuatro", "cinco", "seis", ""};
		for (int valor = 0; valor < palabras.length; valor++)
		{
			assertEquals(palabras[valor], juego.numeroToString(valor));
		}
	}
}
