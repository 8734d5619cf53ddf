// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): entity modifier (letter name of Effect).
package unnamed;

public interface ff extends Effect {
}
