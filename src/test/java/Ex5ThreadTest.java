/*
 * Tests one Ex5Thread frame, shared by all tests and created before them: its window settings, the
 * x and y values that advance with t, the aircraft drawing, and that a second start adds no run
 * thread. tick syncs the tests with the animation by polling t, and animationThreads counts
 * threads whose stack is in Ex5Thread.run.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

public class Ex5ThreadTest {
	static Ex5Thread f;

	@BeforeClass
	public static void create() { f = new Ex5Thread(); }

	/** Waits for the next tick, then for its values to settle; returns t. */
	static long tick() throws InterruptedException {
		long t = f.t;
		// Polls every 10 ms, giving up after 200 tries (about 2 s).
		for (int i = 0; i < 200 && f.t == t; i++) Thread.sleep(10);
		assertNotEquals("t advances", t, f.t);
		Thread.sleep(100);
		return f.t;
	}

	static long animationThreads() {
		return Thread.getAllStackTraces().values().stream().filter(s -> java.util.Arrays.stream(s)
				.anyMatch(e -> e.getClassName().equals("Ex5Thread") && e.getMethodName().equals("run"))).count();
	}

	@Test
	public void start() throws InterruptedException {
		assertEquals("Example 4!", f.getTitle());
		assertEquals(new Dimension(840, 400), f.getPreferredSize());
		assertEquals(JFrame.EXIT_ON_CLOSE, f.getDefaultCloseOperation());
		tick();
	}

	@Test
	public void flightRestartsAfterLeavingTheWindow() throws InterruptedException {
		long last = -1;
		for (int i = 0; i < 40; i++) {
			long t = tick();
			// The restart shows as t dropping to 0 right after 14, so 40 ticks cover more than one
			// cycle.
			if (t == 0 && last == 14) {
				assertEquals(20, f.x);
				assertEquals(50, f.y);
				return;
			}
			assertEquals(60 * t, f.x);
			// For example, t = 2 gives x = 120 and y = 50 + (int) 4.9 = 54.
			assertEquals(50 + (int) (2.45 * t * t / 2.0), f.y);
			last = t;
		}
		fail("no restart after t = 14");
	}

	static BufferedImage draw(int y) {
		BufferedImage img = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
		f.new airCraft().paint(img.getGraphics(), 50, y, 40);
		return img;
	}

	@Test
	public void drawsStripAircraftAndFallingOval() {
		BufferedImage a = draw(40), b = draw(60);
		for (BufferedImage img : new BufferedImage[] {a, b}) {
			assertEquals(0x00FF00, img.getRGB(65, 60) & 0xFFFFFF); // strip
			assertEquals(0xFF0000, img.getRGB(90, 47) & 0xFFFFFF); // aircraft
		}
		// Only the lower shape moves with y: drawn at y = 40 it reddens (85,82), and drawn at y =
		// 60 it reddens (85,102) instead.
		assertEquals(0xFF0000, a.getRGB(85, 82) & 0xFFFFFF);
		assertEquals(0, b.getRGB(85, 82) & 0xFFFFFF);
		assertEquals(0xFF0000, b.getRGB(85, 102) & 0xFFFFFF);
		assertEquals(0, a.getRGB(85, 102) & 0xFFFFFF);
	}

	@Test
	public void secondStartKeepsOneThread() throws InterruptedException {
		tick();
		// Counting after a tick means the animation thread is already running.
		long before = animationThreads();
		f.start();
		Thread.sleep(200);
		assertEquals(before, animationThreads());
	}
}
