package com.torrino.mmeys.tl.help;

/**
 * Plain holder pairing a title with a position id string.
 */
public class NativeDrawAdModel
{
  public String title;
  public String posId;
  
  public NativeDrawAdModel()
  {}
}
