import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Ex5Thread extends JFrame implements Runnable{ 
	private JPanel aPanel;
	private Thread fThread;
 	
 	 /** Construtor padrão */
 	 public Ex5Thread(){
 		super("Example 4!");
 		x = X0; y = Y0;
 		aPanel = new JPanel();
 		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
 		setPreferredSize(new Dimension(840, 400));
		this.add(aPanel);
		pack();
		start();
 	 }

	 public void start() {
	 	 // The guard keeps repeated start calls from launching a second thread.
	 	 if(fThread == null){
	 	     fThread = new Thread(this);
	 	     fThread.start();    
	     }
     } //método start
	 
	 //quando interrompida --> interrupted exception e a thread termina.
	 public void run(){
	 	 
	   // The loop runs while fThread is set and ends on the first interrupt during the short
	   // sleep.
	   while(fThread != null){
			 try{
				Thread.sleep(10); //durante o sono nao atualiza. Atualiza acoordado.
	     Graphics g = getGraphics(); paint(g); g.dispose();
	     t++;
	     // Horizontal position grows 60 per tick, so x passes 840 at t = 15 (x = 900), when y = 50
	     // + (int)(2.45 * 225 / 2) = 325.
	     x = (int)(V0 * t);
	     y = Y0 + (int)(G * t * t / 2.0);
	 	 }
	 	 catch (InterruptedException e) {return;} // se a expcetion ocorrer returna, no caso encerra, senao continua
	 	 checkDoneAndPause();
	 	 }
	 }
	 
	 public void checkDoneAndPause(){
	 	 isDone(); //verifica se acabou.
	 				
	 	 try {Thread.sleep(490);
	 	     aPanel.repaint();
	 	 }
				catch (InterruptedException e) {} //ignora
	 }
	 public boolean isDone(){
	 	 boolean b = false;
	 	 // 840 matches the preferred frame width, so the motion restarts from X0, Y0 with t back
	 	 // to 0 once the drawing leaves the window.
	 	 if(x > 840){
	               b = true; //se atingir o X max, reinicia e torna true. 
	 	     t = 0; x = X0; y =Y0; aPanel.repaint(); //redesenha el
	 	 }
	 	 return b;
	 }
	 
	 public void paint(Graphics g) {
	 	 new airCraft().paint(g, x, y,50);
	 }

	  
	 public static void main(String[] args) {
	 	 new Ex5Thread().setVisible(true);
	 }
	  
	 long t = 0;
	 int x = 20; final int X0 = 20; 
	 int y = 50; final int Y0 = 50;
	 final int V0 = 60; final double G = 2.45;
	
	 /** Classe que representa uma aeronave sobrevoando um aeroporto!
	  */
	 class airCraft{ 
	 
         protected void paint(Graphics g, int x, int y,int z){
		
		// Draw the landing strip:
		g.setColor(Color.green);
		g.fillOval(x,z+10,100,20);
		// Now, draw the aircraft as composed of simple shapes:
		g.setColor(Color.red);
		g.fillArc(x-20,z+5,40,20,0,100);
		g.fillArc(x+10,z+3,60,15,0,135);
		g.fillArc(x+35,z+10,35,20,0,-135);
		g.setColor(Color.gray);
		g.fillArc(x+55,z+10,40,10,0,100);
		g.setColor(Color.red);
		// Only this small oval uses y, drawn at z + y, so it is the only shape that falls.
		g.fillOval(x+30,z+y,10,5);
	}
		
}
}
