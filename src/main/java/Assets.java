/*
 * Holds the game's sprite and background images as static Image fields, each filled by
 * Utils.loadImage from a resource path. Java runs these initialisers in the order written, all
 * together, the first time any code touches Assets, so every file loads then rather than when it
 * is first drawn. The fields are package-private, so classes in the same package read them
 * directly.
 */
import javax.microedition.lcdui.Image;

/** The game's images, each loaded once from the jar. */
public final class Assets {

	/**
	 * Each path starts with a slash, so it is looked up from the jar's root, not from this class's
	 * package.
	 */
	static Image activeItemsImage = Utils.loadImage("/activeItems.png");
	static Image aoGiapImage = Utils.loadImage("/aoGiap.png");
	static Image arrowUpImage = Utils.loadImage("/arrowUp.png");
	static Image banTayImage = Utils.loadImage("/banTay.png");
	static Image banTenImage = Utils.loadImage("/banTen.png");
	static Image bomBiImage = Utils.loadImage("/bomBi.png");
	static Image bomImage = Utils.loadImage("/bom.png");
	static Image bomNenImage = Utils.loadImage("/bomNen.png");
	static Image bongImage = Utils.loadImage("/bong.png");
	static Image chonItemImage = Utils.loadImage("/chonItem.png");
	static Image coinImage = Utils.loadImage("/coin.png");
	static Image cungTenImage = Utils.loadImage("/cungTen.png");
	static Image effectNoImage = Utils.loadImage("/effectNo.png");
	/**
	 * The seven ex images are separate fields, not an array, so an eighth means a new field with
	 * its own file in the same naming pattern.
	 */
	static Image ex0Image = Utils.loadImage("/ex0.png");
	static Image ex1Image = Utils.loadImage("/ex1.png");
	static Image ex2Image = Utils.loadImage("/ex2.png");
	static Image ex3Image = Utils.loadImage("/ex3.png");
	static Image ex4Image = Utils.loadImage("/ex4.png");
	static Image ex5Image = Utils.loadImage("/ex5.png");
	static Image ex6Image = Utils.loadImage("/ex6.png");
	static Image haiCauImage = Utils.loadImage("/haiCau.png");
	static Image iconCamImage = Utils.loadImage("/iconCam.png");
	static Image iconQuaiVatImage = Utils.loadImage("/iconQuaiVat.png");
	static Image itemBomImage = Utils.loadImage("/itemBom.png");
	static Image itemBuaImage = Utils.loadImage("/itemBua.png");
	static Image itemImage = Utils.loadImage("/item.png");
	static Image itemLuaImage = Utils.loadImage("/itemLua.png");
	static Image itemNhanhImage = Utils.loadImage("/itemNhanh.png");
	static Image itemTangHinhImage = Utils.loadImage("/itemTangHinh.png");
	static Image itemXuyenGachImage = Utils.loadImage("/itemXuyenGach.png");
	static Image kemImage = Utils.loadImage("/kem.png");
	/**
	 * Unlike its neighbours, this field's name ends in Icon and differs from its file name, so a
	 * search by file name finds it only through the path string.
	 */
	static Image languageIcon = Utils.loadImage("/language.png");
	static Image logoImage = Utils.loadImage("/logo.png");
	static Image luaAnImage = Utils.loadImage("/luaAn.png");
	static Image maImage = Utils.loadImage("/ma.png");
	static Image mangImage = Utils.loadImage("/mang.png");
	static Image nenHelpImage = Utils.loadImage("/nenHelp.png");
	static Image nenImage = Utils.loadImage("/nen.png");
	static Image nhanVatImage = Utils.loadImage("/nhanVat.png");
	static Image noImage = Utils.loadImage("/no.png");
	static Image qvBomImage = Utils.loadImage("/qvBom.png");
	static Image ranImage = Utils.loadImage("/ran.png");
	static Image selectImage = Utils.loadImage("/select.png");
	static Image thuongImage = Utils.loadImage("/thuong.png");
	static Image tialuaImage = Utils.loadImage("/tialua.png");
	static Image titlesImage = Utils.loadImage("/titles.png");
	static Image titlesObjectImage = Utils.loadImage("/titlesObject.png");
	static Image tronTronImage = Utils.loadImage("/tronTron.png");
	static Image trum1Image = Utils.loadImage("/trum1.png");
	/**
	 * The fields are sorted by name, which makes a duplicate or missing entry easy to spot when
	 * one is added.
	 */
	static Image xuyenTuongImage = Utils.loadImage("/xuyenTuong.png");
}
