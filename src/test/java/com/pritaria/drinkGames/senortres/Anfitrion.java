/*
 * Drives the app in Robolectric from the keyboard. main runs this class's tests with JUnitCore and
 * exits with 0 or 1. jugar keeps a stack of activity controllers whose top is the screen being
 * shown. Each typed id name is tapped through tocar, and any activity the tap starts is pushed.
 * lanzador, abrir, tocar and sonidoConocido also open screens for the other tests, so those tests
 * reach each screen through the app's own intents.
 */
package com.pritaria.drinkGames.senortres;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: the host's part, with Robolectric standing for the phone. It opens the activity
 * that the manifest's launcher intent names, prints each screen, and taps the view whose id name
 * is typed; "atras" leaves the current screen. Robolectric boots only through its JUnit runner,
 * so main runs this class with JUnitCore. The tests start the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Anfitrion
{
	/**
	 * Used both to find the launch intent and to resolve typed names with getIdentifier, which
	 * returns 0 when the name is not in this package.
	 */
	static final String PAQUETE = "com.pritaria.drinkGames.senortres";

	public static void main(String[] args)
	{
		Result resultado = JUnitCore.runClasses(Anfitrion.class);
		for (Failure fallo : resultado.getFailures())
		{
			System.err.println(fallo.getTrace());
		}
		System.exit(resultado.wasSuccessful() ? 0 : 1);
	}

	/** Makes raw/numero8 known to the media player, as a phone would have it: it lasts ms. */
	static void sonidoConocido(int ms)
	{
		// The key is the android.resource URI of R.raw.numero8. MediaInfo(ms, 0) gives a duration
		// of ms and no preparation delay, so a started player completes ms after it starts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + PAQUETE + "/" + R.raw.numero8),
				new ShadowMediaPlayer.MediaInfo(ms, 0));
	}

	/** The intent that the phone's launcher sends. */
	static Intent lanzador()
	{
		// Returns the manifest's MAIN/LAUNCHER activity intent, or null if the manifest declares
		// none.
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PAQUETE);
	}

	/** Starts and shows the activity that an intent names. */
	static ActivityController<? extends Activity> abrir(Intent intent) throws ClassNotFoundException
	{
		// Needs an intent with an explicit component. asSubclass throws if the named class is not
		// an Activity.
		Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start, resume and makes the window visible, so views report
		// isShown.
		return Robolectric.buildActivity(clase, intent).setup();
	}

	/** Taps a view; returns the activity that the tap started, or null when it started none. */
	static ActivityController<? extends Activity> tocar(Activity pantalla, int id) throws ClassNotFoundException
	{
		pantalla.findViewById(id).performClick();
		// Runs what the click posted to the main looper before reading which activity was started.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity consumes the intent it returns, so a tap that starts two
		// activities yields only the first here.
		Intent siguiente = shadowOf(pantalla).getNextStartedActivity();
		return siguiente == null ? null : abrir(siguiente);
	}

	@Test
	public void jugar() throws Exception
	{
		sonidoConocido(1000);
		List<ShadowMediaPlayer> sonidos = new ArrayList<>();
		// Collects the shadow of every player created, so after a tap the list holds the players
		// that tap made.
		ShadowMediaPlayer.setCreateListener((reproductor, sombra) -> sonidos.add(sombra));
		Deque<ActivityController<? extends Activity>> pantallas = new ArrayDeque<>();
		pantallas.push(abrir(lanzador()));
		mostrar(pantallas.peek().get());
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
		String linea;
		// Stops on end of input or once the last screen has been left with atras.
		while (!pantallas.isEmpty() && (linea = entrada.readLine()) != null)
		{
			linea = linea.trim();
			if (linea.isEmpty())
			{
				continue;
			}
			Activity actual = pantallas.peek().get();
			if (linea.equals("atras"))
			{
				actual.finish();
				// The popped controller is taken through the rest of its lifecycle, so it is
				// destroyed rather than just dropped.
				pantallas.pop().pause().stop().destroy();
				if (!pantallas.isEmpty())
				{
					// The screen below was only paused and stopped when it was covered, so it
					// comes back through restart and resume.
					mostrar(pantallas.peek().restart().resume().get());
				}
				continue;
			}
			int id = actual.getResources().getIdentifier(linea, "id", PAQUETE);
			// An id of 0 means the name is unknown, and findViewById is not asked for it.
			View vista = id == 0 ? null : actual.findViewById(id);
			// Hidden views are refused like unknown names, because a player could not tap them.
			if (vista == null || !vista.isShown())
			{
				System.out.println("No hay \"" + linea + "\" en esta pantalla.");
				continue;
			}
			// Cleared first so only players created by this tap are reported.
			sonidos.clear();
			ActivityController<? extends Activity> nueva = tocar(actual, id);
			for (ShadowMediaPlayer sonido : sonidos)
			{
				// Only players still in STARTED are printed; for example, one that was created but
				// never started is skipped.
				if (sonido.getState() == ShadowMediaPlayer.State.STARTED)
				{
					System.out.println("Sonido: raw/" + actual.getResources().getResourceEntryName(sonido.getSourceResId()));
				}
			}
			if (nueva != null)
			{
				// The covered screen is paused and stopped but kept on the stack so atras can
				// return to it.
				pantallas.peek().pause().stop();
				pantallas.push(nueva);
			}
			// Reprints the top screen even when no new screen opened, so changes made by the tap
			// show.
			mostrar(pantallas.peek().get());
		}
	}

	private static void mostrar(Activity pantalla)
	{
		System.out.println("== " + pantalla.getTitle());
		mostrar(pantalla.findViewById(android.R.id.content));
		System.out.println("(escribe el nombre de una vista para tocarla, o atras)");
	}

	private static void mostrar(View vista)
	{
		// Views without an id (NO_ID is -1) print an empty name.
		String nombre = vista.getId() > 0 ? vista.getResources().getResourceEntryName(vista.getId()) : "";
		// Images are checked before visibility, so a hidden image is still listed as "oculta".
		if (vista instanceof ImageView)
		{
			System.out.println("[imagen " + nombre + "] " + (vista.isShown() ? dibujo(((ImageView) vista).getDrawable()) : "oculta"));
		}
		else if (!vista.isShown())
		{
			// A hidden non-image view is skipped along with all its children.
			return;
		}
		else if (vista instanceof Button)
		{
			System.out.println("[boton " + nombre + "] " + ((Button) vista).getText());
		}
		else if (vista instanceof TextView)
		{
			System.out.println(((TextView) vista).getText());
		}
		else if (vista instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++)
			{
				mostrar(((ViewGroup) vista).getChildAt(i));
			}
		}
		else
		{
			System.out.println("[" + vista.getClass().getSimpleName() + " " + nombre + "]");
		}
	}

	private static String dibujo(Drawable dibujo)
	{
		// Non-zero when the drawable was loaded from a resource, in which case its entry name is
		// printed.
		int id = shadowOf(dibujo).getCreatedFromResId();
		if (id > 0)
		{
			return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
		}
		// Alpha is masked off, so opaque black 0xFF000000 prints "color #000000". A drawable that
		// came from no resource and is not a ColorDrawable prints "vacia".
		return dibujo instanceof ColorDrawable ? String.format("color #%06X", ((ColorDrawable) dibujo).getColor() & 0xFFFFFF) : "vacia";
	}
}
