/*
 * Assigns each bindable property name a fixed int id, from 0 for _all through 31 for actions, so
 * data binding can report which property changed. DataBinderMapperImpl.InnerBrLookup maps these
 * same ids back to their names, so a value changed here must be changed there too.
 */
package rentaNor.AutoPlay;

public class BR {
  public static final int _all = 0;

  public static final int maxLevel = 1;

  public static final int buttonName = 2;

  public static final int extAction = 3;

  public static final int app_Name = 4;

  public static final int wear_Number = 5;

  public static final int data = 6;

  public static final int startAfterConnectedHead = 7;

  public static final int individualData = 8;

  public static final int rahmen = 9;

  public static final int startMusicInApp = 10;

  public static final int wlanOffWhilePlaying = 11;

  public static final int text = 12;

  public static final int volumeBT = 13;

  public static final int bTName = 14;

  public static final int drawable = 15;

  public static final int startAfterConnectedEveryBluetooth = 16;

  public static final int visible = 17;

  public static final int visibility = 18;

  public static final int deactiveAfterdisconnected = 19;

  public static final int startPlay = 20;

  public static final int nfc = 21;

  public static final int volumeHead = 22;

  /**
   * This name differs from data only by case, so Data gets its own id 23 rather than sharing 6;
   * Visibility (30) and visibility (18) are kept apart the same way.
   */
  public static final int Data = 23;

  public static final int picture = 24;

  public static final int volume = 25;

  public static final int fragment = 26;

  public static final int nameOfDevice = 27;

  public static final int visibilityButton = 28;

  public static final int name = 29;

  public static final int Visibility = 30;

  public static final int actions = 31;
}
